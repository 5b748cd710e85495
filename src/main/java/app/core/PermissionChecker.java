/*
 * Combines a runtime permission check with the matching app-op check and returns 0 when granted,
 * -1 when the permission is denied or the uid has no package, and -2 when the permission is held
 * but the app op is refused. checkPermission runs it for the calling process and its own package.
 */
package app.core;

import android.content.Context;

public abstract class PermissionChecker {
  public static int checkPermissionAndOp(Context context, String permission, int pid, int uid, String packageName) {
    int permission_status = context.checkPermission(permission, pid, uid);
    // A denied permission returns -1 at once, before any app op is consulted.
    if (permission_status == -1) {
      return -1;
    } else {
      String op = AppOpsHelper.permissionToOp(permission);
      if (op == null) {
        // A permission with no mapped op is decided by the permission check alone.
        return 0;
      } else {
        if (packageName == null) {
          String[] packages = context.getPackageManager().getPackagesForUid(uid);
          if (packages == null || packages.length <= 0) {
            return -1;
          }

          // Without a package name the first package listed for the uid is used, so a uid shared
          // by several packages is checked against only that one.
          packageName = packages[0];
        }

        // Own uid and own package use checkOrNoteProxyOp, and other callers have the op noted as a
        // proxy; either call returning any nonzero mode gives -2.
        if (android.os.Process.myUid() == uid && app.core.ObjectsUtils.equal(context.getPackageName(), packageName)) {
          if (AppOpsHelper.checkOrNoteProxyOp(context, uid, op, packageName) != 0) {
            return -2;
          }
        } else if (AppOpsHelper.noteProxyOpNoThrow(context, op, packageName) != 0) {
          return -2;
        }

        return 0;
      }
    }
  }

  public static int checkPermission(Context context, String permission) {
    return checkPermissionAndOp(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
  }
}
