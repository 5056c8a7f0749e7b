// Stand-in for the permission SDK mobi.android.permissionsdk: one permission and whether it is held.
package mobi.android.permissionsdk;

public class Permission {
    public final String name;
    private final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
