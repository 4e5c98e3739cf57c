/*
 * Holds small static and instance methods that each do one fixed thing and share no state: print
 * "Hello" to standard output, compare successive wall-clock readings and print which way the clock
 * appeared to move, return a new Date for the current instant, throw a RuntimeException wrapping a
 * checked Exception, or count through an empty ten-step loop. No method calls another and the
 * class has no fields, so the methods can be called in any order without affecting one another.
 */
package com.calvotix.vip.diagnostics;

import java.util.Date;

public class DiagnosticsHelper {

    /**
     * Ignores args, so null or an empty array both work; writes "Hello" followed by the line
     * separator to System.out.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads System.currentTimeMillis up to three times: once into first, once for the less-than
     * test and, if that fails, once more for the equality test. Because the two tests use
     * different readings, first=1000 followed by reads of 1000 and then 1001 prints the
     * moving-forward line, not the stood-still one.
     */
    void checkClockOrder() {
        long first = System.currentTimeMillis();
        // The wall clock can step backwards when the system time is adjusted, which is the only
        // way this branch is taken.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is created and caught at once, then rethrown inside an
     * unchecked RuntimeException, so the method needs no throws clause and callers get a
     * RuntimeException whose getCause() carries the message "Failed".
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call allocates a new mutable Date set to the current time in milliseconds since the
     * epoch, so a caller can change the result without affecting later calls.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Same three-reading comparison as checkClockOrder, so the same outcome rules apply.
     */
    void verifyClockSteady() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date for the current instant, as currentDate does.
     */
    Date fetchDate() {
        return new Date();
    }

    /**
     * A new Date per call; two calls in the same millisecond give equal but distinct objects.
     */
    Date obtainDate() {
        return new Date();
    }

    /**
     * Captures the time at the moment of the call, not at construction of the helper.
     */
    Date readDate() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException wrapping an Exception with message "Failed"; there is no
     * return path.
     */
    void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Wraps and rethrows like raiseFailure, so catch RuntimeException and inspect getCause() for
     * the original.
     */
    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Never returns normally; the caught Exception becomes the cause of the thrown
     * RuntimeException.
     */
    void forceFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static and independent of args; prints one "Hello" line per call.
     */
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of the three messages, chosen by the readings described at
     * checkClockOrder.
     */
    void inspectClockFlow() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the current instant as a new Date object.
     */
    Date makeDate() {
        return new Date();
    }

    /**
     * Uses separate clock reads for the two comparisons, so the printed line can disagree with the
     * second reading alone.
     */
    void testClockDirection() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Converts the checked Exception to an unchecked one, so callers need no try block to compile.
     */
    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello" to standard output; args is never read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Three-reading clock comparison; prints one line and returns nothing.
     */
    void probeClockTick() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static, stateless and callable without an instance; output is a single "Hello" line.
     */
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a message rather than throwing, so a backwards clock does not stop the caller.
     */
    void assertClockAdvance() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same readings and branches as checkClockOrder; only the output line differs by outcome.
     */
    void ensureClockProgress() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Fresh mutable Date for the current time.
     */
    Date stampDate() {
        return new Date();
    }

    /**
     * Compares readings but does not return or store the difference between them.
     */
    void measureClockDelta() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException whose cause holds the message "Failed".
     */
    void provokeException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call takes new readings, so repeated calls can print different lines.
     */
    void sampleClockPhase() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * No return path: the catch block always rethrows the wrapped Exception.
     */
    void escalateFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date at the call instant.
     */
    Date deliverDate() {
        return new Date();
    }

    /**
     * Current time as a new Date; no caching between calls.
     */
    Date provideDate() {
        return new Date();
    }

    /**
     * Prints "Hello" once; args may be null.
     */
    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes "Hello" to System.out, ignoring args.
     */
    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Static print of "Hello" followed by a newline.
     */
    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The cause chain has one level: RuntimeException wrapping Exception("Failed").
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * New Date each call, holding millisecond precision.
     */
    Date supplyDate() {
        return new Date();
    }

    /**
     * Returns the current instant as a new object.
     */
    Date generateDate() {
        return new Date();
    }

    /**
     * Outcome depends on up to three successive clock reads as traced at checkClockOrder.
     */
    void scanClockTrend() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Fresh Date for the current time.
     */
    Date yieldDate() {
        return new Date();
    }

    /**
     * Allocates and returns a Date for now.
     */
    Date produceDate() {
        return new Date();
    }

    /**
     * Prints one of three fixed messages chosen by the clock comparison.
     */
    void traceClockMove() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Two comparisons against first, each with its own fresh reading.
     */
    void watchClockFlow() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Rethrows as unchecked; the original Exception is kept as the cause.
     */
    void propagateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello"; no other effect.
     */
    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Static "Hello" printer, independent of args.
     */
    public static void reportHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes a single "Hello" line.
     */
    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws a RuntimeException wrapping Exception("Failed").
     */
    void injectFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello" to standard output.
     */
    public static void presentHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * args is unused, so any array or null is accepted.
     */
    public static void dispatchHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the current instant.
     */
    Date acquireDate() {
        return new Date();
    }

    /**
     * Single "Hello" line per call.
     */
    public static void shoutHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints "Hello" exactly once per call; there is no loop here.
     */
    public static void repeatHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same branch logic as checkClockOrder, printing one line per call.
     */
    void examineClockRun() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Current time wrapped in a new Date.
     */
    Date getNow() {
        return new Date();
    }

    /**
     * Each call captures the instant it runs.
     */
    Date timestampNow() {
        return new Date();
    }

    /**
     * Never completes normally; throws the wrapped failure.
     */
    void simulateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Catch-and-wrap turns the checked Exception into a RuntimeException.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints a message based on the readings; returns nothing.
     */
    void reviewClockPace() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * New Date holding the current time in milliseconds.
     */
    Date getTimestamp() {
        return new Date();
    }

    /**
     * Backwards movement is detected only between first and the second read.
     */
    void detectClockSkew() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Three possible outputs, one per branch, from successive clock reads.
     */
    void trackClockShift() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the current instant.
     */
    Date queryDate() {
        return new Date();
    }

    /**
     * Fresh Date per call.
     */
    Date formDate() {
        return new Date();
    }

    /**
     * Throws RuntimeException with cause Exception("Failed").
     */
    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * No return path; always throws the wrapped Exception.
     */
    void emitFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Writes to System.out, not to a logger.
     */
    void logClockState() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; callers see RuntimeException.
     */
    void causeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello" to System.out.
     */
    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Static "Hello" output; args ignored.
     */
    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-reading comparison as checkClockOrder.
     */
    void readClockOrder() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for now.
     */
    Date snapshotDate() {
        return new Date();
    }

    /**
     * Prints a single "Hello" line.
     */
    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Current time as a new Date.
     */
    Date retrieveDate() {
        return new Date();
    }

    /**
     * Wraps and rethrows; the message "Failed" is on the cause.
     */
    void issueError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always throws a RuntimeException.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * No normal return; throws the wrapped Exception.
     */
    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello" once per call.
     */
    public static void utterHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns the current instant as a new Date.
     */
    Date returnDate() {
        return new Date();
    }

    /**
     * Throws RuntimeException wrapping Exception("Failed").
     */
    void pushFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * One line is printed per call, chosen from up to three clock reads.
     */
    void examineClockTick() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * r runs from 0 to 9, ten iterations, then the method returns with no result and no state
     * change.
     */
    void delayRounds() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten empty iterations; nothing is read or written outside the loop counter.
     */
    void spinRounds() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Counts r through 0..9 and returns.
     */
    void burnCycles() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Despite its name, runs ten iterations, not one.
     */
    void spinOnce() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten iterations with an empty body.
     */
    void idleTicks() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Loop counter only; no side effects.
     */
    void idleSpin() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Returns after r reaches 10.
     */
    void loopIdle() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten empty iterations.
     */
    void stallTicks() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Does not wait on any condition; it just counts to ten.
     */
    void spinWait() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Runs ten empty iterations and returns.
     */
    void pauseRounds() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Counter-only loop of ten steps.
     */
    void stallLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten iterations, no output.
     */
    void tickIdle() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Steps r from 0 to 9.
     */
    void stepLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten empty rounds.
     */
    void waitRounds() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * The count is local and not returned.
     */
    void countLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten iterations with no work.
     */
    void skipCycles() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Empty ten-step loop.
     */
    void churnLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Returns after ten iterations.
     */
    void holdLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten iterations; no clock is read.
     */
    void waitTicks() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Counts to ten and returns.
     */
    void cycleLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Empty loop of ten iterations.
     */
    void tightLoop() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Does not sleep; only runs ten empty iterations.
     */
    void nap() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }

    /**
     * Ten empty iterations and no delay beyond them.
     */
    void pauseBriefly() {
        for (int r = 0; r < 10; r++) {
            // busy loop
        }
    }
}
