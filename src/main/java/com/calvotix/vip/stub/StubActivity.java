/*
 * Shows a single layout when the activity is created; every other member is a standalone helper
 * that touches no field and calls no other member, so they can run in any order. The helpers come
 * in five groups of identical bodies: ones that throw a checked Exception and rethrow it wrapped
 * in a RuntimeException, ones that compare wall-clock readings and print a message, static ones
 * that print a greeting, ones that return a fresh Date, and ones that run an empty ten-step loop.
 */
package com.calvotix.vip.stub;

import android.app.Activity;
import android.os.Bundle;

import com.calvotix.vip.R;

import java.util.Date;

/**
 * Like any Activity, it can only be launched if it is declared in the app manifest.
 */
public class StubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, because the framework throws
        // SuperNotCalledException when it is skipped. It also restores saved state, and
        // savedInstanceState is null on a first launch.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and replaces any earlier content view; findViewById on
        // views from this layout only works after this call.
        setContentView(R.layout.monkeycom_calvotix_vip_uizwvkd88_activity_aaamcqb42);
    }
    /**
     * Never returns normally. The Exception it throws is caught at once by its own catch, which
     * wraps it, so the caller receives an unchecked RuntimeException whose getCause() is the
     * Exception with message "Failed". No throws clause is needed because the wrapper is
     * unchecked.
     */
    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original stack trace, which is printed as a "Caused
            // by" section under the wrapper's own trace.
            throw new RuntimeException(e);
        }
    }
    /**
     * A caller that catches Exception broadly catches this too, because RuntimeException is a
     * subclass of Exception. A catch that names only checked types lets it through.
     */
    void throwBoxed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwLayered() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwEscalated() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The wrapper's message is the cause's toString(), "java.lang.Exception: Failed", because the
     * RuntimeException(Throwable) constructor builds it that way.
     */
    void throwStacked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwRelayed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwReframed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The catch here only changes the exception's type; the failure still reaches the caller.
     */
    void throwCaught() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwRethrown() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwForwarded() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwLogged() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * There is exactly one level of nesting: one getCause() gives the "Failed" Exception, and a
     * second getCause() on that gives null.
     */
    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwTagged() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * As in every method of this group, the result is wrapped, so getCause() is needed to reach
     * the original Exception.
     */
    void throwUnwrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwTunneled() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwRaised() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwPropagated() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwAnnotated() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Last of twenty wrap-and-rethrow methods with identical bodies; a change in behaviour must be
     * made in each one separately.
     */
    void throwSealed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Stores one wall-clock reading in t and compares it with fresh readings, printing exactly one
     * line. currentTimeMillis follows the system clock, which moves backward when the time is set,
     * and that is the only way the first branch can fire.
     */
    void reportClockSkew() {
        long t = System.currentTimeMillis();
        // Each condition calls the clock again, so the two tests compare t with different
        // instants. Trace: t=1000, the first test reads 1000 (not less), the second reads 1001
        // (not equal), so the last branch prints even though the clock had not yet advanced at the
        // first test.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // The clock reports whole milliseconds, so readings taken within the same millisecond
            // are equal and land here.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * t is a local, so nothing is kept between calls; each call judges only the moments inside
     * itself.
     */
    void reportClockDrift() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockLag() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * No offset is computed or kept; only the sign of the difference between readings picks the
     * message.
     */
    void reportClockOffset() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockJitter() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockJump() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockStall() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * On Android, System.out is redirected to logcat under the System.out tag, so these messages
     * do not appear on screen.
     */
    void reportClockDelta() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockSpan() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockGap() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockBias() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockShift() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Epoch milliseconds fit easily in a long, and only comparisons are made, so no overflow can
     * occur here.
     */
    void reportClockRatio() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockTrace() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockSample() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockProbe() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockScan() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockPulse() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * The clock is read three times only when the first test fails. If it moved backward, the
     * else-if reading is skipped and only two reads happen.
     */
    void reportClockTick() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockMark() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockNote() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockEntry() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockPhase() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void reportClockCheck() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Last of 26 independent copies of the clock-reading body; editing one leaves the others
     * unchanged.
     */
    void reportClockHold() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Static, so it needs no activity instance. args is never read and may be null or empty, and
     * each call prints the fixed line "Hello".
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }
    /**
     * The method name does not change the output; every method in this group prints the same text.
     */
    public static void printHeadline(String[] args) {
        System.out.println("Hello");
    }
    public static void printTitle(String[] args) {
        System.out.println("Hello");
    }
    public static void printStamp(String[] args) {
        System.out.println("Hello");
    }
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }
    public static void printPreview(String[] args) {
        System.out.println("Hello");
    }
    public static void printSplash(String[] args) {
        System.out.println("Hello");
    }
    public static void printSignal(String[] args) {
        System.out.println("Hello");
    }
    public static void printEcho(String[] args) {
        System.out.println("Hello");
    }
    public static void printRelay(String[] args) {
        System.out.println("Hello");
    }
    public static void printPing(String[] args) {
        System.out.println("Hello");
    }
    public static void printChime(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Last of nineteen greeting printers; because all print the same literal, the output cannot
     * show which one ran.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each call allocates a new Date set to the current wall-clock time, so results are never
     * shared. Calling setTime on one has no effect on another, and two calls in a row can differ
     * by the milliseconds elapsed between them.
     */
    Date getNowDate() { return new Date(); }
    Date getTimeDate() { return new Date(); }
    Date getRefDate() { return new Date(); }
    Date getEpochDate() { return new Date(); }
    Date getClockDate() { return new Date(); }
    Date getStampDate() { return new Date(); }
    /**
     * The value holds a full timestamp down to the millisecond, not just a day.
     */
    Date getTodayDate() { return new Date(); }
    Date getLiveDate() { return new Date(); }
    Date getPresentDate() { return new Date(); }
    Date getFreshDate() { return new Date(); }
    Date getInstantDate() { return new Date(); }
    Date getCurrentDate() { return new Date(); }
    /**
     * new Date() reads the same clock as System.currentTimeMillis, so getTime() matches a reading
     * taken at the same moment.
     */
    Date getSysDate() { return new Date(); }
    /**
     * Counts i from 0 to 9 with an empty body, then returns; it changes no field and produces no
     * output.
     */
    void stallLoop() { for (int i=0; i<10; i++) {} }
    void idleLoop() { for (int i=0; i<10; i++) {} }
    void delayLoop() { for (int i=0; i<10; i++) {} }
    void pauseLoop() { for (int i=0; i<10; i++) {} }
    void waitLoop() { for (int i=0; i<10; i++) {} }
    void spinLoop() { for (int i=0; i<10; i++) {} }
    /**
     * The bound is the literal 10, so the iteration count is the same on every call.
     */
    void cycleLoop() { for (int i=0; i<10; i++) {} }
    void turnLoop() { for (int i=0; i<10; i++) {} }
    void rotateLoop() { for (int i=0; i<10; i++) {} }
    void ringLoop() { for (int i=0; i<10; i++) {} }
    void repeatLoop() { for (int i=0; i<10; i++) {} }
    void loopLoop() { for (int i=0; i<10; i++) {} }
    /**
     * i exists only inside the loop; starting at 0 with the test i<10, the increment cannot
     * overflow.
     */
    void burnLoop() { for (int i=0; i<10; i++) {} }
    void grindLoop() { for (int i=0; i<10; i++) {} }
    void wheelLoop() { for (int i=0; i<10; i++) {} }
    void churnLoop() { for (int i=0; i<10; i++) {} }
    void sweepLoop() { for (int i=0; i<10; i++) {} }
    void scanLoop() { for (int i=0; i<10; i++) {} }
    void pollLoop() { for (int i=0; i<10; i++) {} }
    void drainLoop() { for (int i=0; i<10; i++) {} }
    void tickLoop() { for (int i=0; i<10; i++) {} }
    /**
     * Last of twenty-two identical empty loops; any one can replace another without changing
     * behaviour.
     */
    void runLoop() { for (int i=0; i<10; i++) {} }
}
