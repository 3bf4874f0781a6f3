/*
 * Changes system UI visibility for a Window by OR-ing flags into the decor view's visibility bits
 * or masking them out. One flag case is forwarded to the callbacks delegate instead.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowSystemUiController extends SystemUiControllerBase{
  public final SystemUiCallbacks callbacks;
  public final Window window;

  public WindowSystemUiController(Window window, SystemUiCallbacks callbacks){
    this.window = window;
    this.callbacks = callbacks;
  }

  @Override
  public final void applyFlags(){
    // Walks every single-bit flag up to 256; only bits within the mask 7 are handled.
    for(int flag = 1; flag <= 256; flag <<= 1){
      if((flag & 7) != 0){
        int flagTag = flag;
        // The mask lets only bits 1, 2 and 4 through; bit 1 adds visibility flag 4, and bit 2 adds
        // flag 2.
        if(flagTag != 1){
          if(flagTag != 2){
            if(flagTag == 8){
              callbacks.delegate.hide();
            }
          }
          else{
            addSystemUiFlags(2);
          }
        }else{
          addSystemUiFlags(4);
        }
      }
    }
  }

  /**
   * Read-modify-write that keeps the existing bits and sets those in i; for example, current 2
   * with i = 4 gives 6.
   */
  public final void addSystemUiFlags(int i){
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility(i|decorView.getSystemUiVisibility());
  }

  @Override
  public final void hideSystemBars(){
    // Clears 2048 first, then sets 4096, so after this call only the second of the two is set.
    clearSystemUiFlags(2048);
    addSystemUiFlags(4096);
  }

  /**
   * Clears only the bits in i and leaves the others; for example, current 6 with i = 2 gives 4.
   */
  public final void clearSystemUiFlags(int i){
    Window window = this.window;
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility((~i)&decorView.getSystemUiVisibility());
  }
}
