// Stand-in for androidx.viewbinding (the view binding runtime, not served here): the interface
// that the committed binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
