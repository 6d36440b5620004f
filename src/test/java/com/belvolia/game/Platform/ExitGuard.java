/*
 * Lets a test see that code called System.exit without the test JVM stopping, by installing a
 * temporary SecurityManager around one action.
 */
package com.belvolia.game.Platform;

import java.security.Permission;

/** Runs an action that may call System.exit, turning the exit into a return value instead. */
final class ExitGuard {
    private static final class ExitCalled extends SecurityException {
    }

    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Left empty so that every permission check passes while this manager is installed,
            // including the restore in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // As a SecurityException, this aborts the exit and unwinds to the catch below; any
                // other exception still reaches the caller.
                throw new ExitCalled();
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitCalled exit) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
