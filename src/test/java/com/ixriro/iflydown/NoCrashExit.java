/*
 * Stops a crash in a leftover background thread from ending the test run: checkExit walks the
 * calling thread's stack and refuses the exit only when a GlobalUncaughtExceptionHandler frame is
 * on it.
 */
package com.ixriro.iflydown;

import java.security.Permission;

/**
 * The test JVM's security manager (surefire's argLine names it). App installs a crash handler that
 * ends the process; a background thread that an earlier test left behind may still crash into it
 * after that test is over, which would end the whole test run. Such an exit is refused here; any
 * other exit (surefire's own) goes through.
 */
public class NoCrashExit extends SecurityManager {
    /**
     * Allows every permission, so the only thing this manager restricts is the crash handler's
     * exit.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (frame.getClassName().endsWith(".GlobalUncaughtExceptionHandler")) {
                throw new SecurityException("a crash handler's exit in the test JVM");
            }
        }
    }
}
