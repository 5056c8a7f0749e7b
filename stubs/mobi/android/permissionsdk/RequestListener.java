// Stand-in for the permission SDK mobi.android.permissionsdk: the states found after the settings page.
package mobi.android.permissionsdk;

public interface RequestListener {
    void onPermissions(Permission[] permissions);
}
