/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so, which AppUtils.init loads with
 * System.loadLibrary("msaoaidsec"). The real one is built for Android only; the Java stand-in in
 * stubs/com/bun/miitmdid needs no native code, so this library is empty: it lets the load succeed
 * on the test JVM (the build compiles it with gcc into target/native). */
