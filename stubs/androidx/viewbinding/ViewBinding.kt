// Stand-in for androidx.viewbinding:viewbinding, which the registries here do not serve: the one
// member that the hand-written bindings implement.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    fun getRoot(): View
}
