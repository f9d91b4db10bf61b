set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
for a in dep/*.aar; do
  d=$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o c.zip
aapt2 link -I dep/android-all-*.jar --manifest ../src/main/AndroidManifest.xml *.zip --auto-add-overlay -A ../src/main/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o app.apk
javac -d classes -cp "dep/*:classes" $(find gen $C/java -name '*.java')
cd .. && mvn test
