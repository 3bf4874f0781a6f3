/*
 * Declares one callback method that receives a layout node.
 */
package unnamed;

public interface LayoutNodeListener extends androidx.compose.ui.vdok.vdb {
    void onLayoutNodeChanged(androidx.compose.ui.node.obltqeai node);
}
