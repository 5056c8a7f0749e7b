// Stand-in for the permission SDK mobi.android.permissionsdk: the outcome of a permission request.
package mobi.android.permissionsdk;

public interface PermissionMulitResponse {
    void onPermissionsGranted(String[] permissions);

    void onPermissionsDenied(String[] permissions);

    /** Denied with "don't ask again": only the settings page can grant these. */
    void onPermissionsNoAgain(String[] permissions);
}
