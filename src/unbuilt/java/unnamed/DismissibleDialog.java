/*
 * Declares showing, dismissing and querying a dialog, plus access to its anchor content view.
 */
package unnamed;

public interface DismissibleDialog {
   void dismiss();

   AnchorView getContentView();

   boolean isShowing();

   void show();
}
