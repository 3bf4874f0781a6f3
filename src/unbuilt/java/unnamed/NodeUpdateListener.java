/*
 * Callback, extending ux, that receives a drw node whenever onNodeChanged is called.
 */
package unnamed;

public interface NodeUpdateListener extends ux {
   void onNodeChanged(androidx.compose.ui.node.drw node);
}
