// Stand-in for androidx.viewbinding's ViewBinding (not served): the interface that PermissionX's
// generated dialog bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
