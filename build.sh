set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
awk '/class/{t=$5} /int/{sub(";","");print "com.sellerex.books2808:"t"/"$4" = "$6}' src/main/java/com/sellerex/books2808/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/res.apk target/res.zip
mkdir -p target/test-classes
(cd target/test-classes && jar xf ../lib/monitor-*.aar classes.jar && jar xf classes.jar && rm classes.jar)
mvn test
