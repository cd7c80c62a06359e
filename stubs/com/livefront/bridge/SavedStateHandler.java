// Stand-in for the Livefront Bridge library (not served here), written for this project.
package com.livefront.bridge;

import android.os.Bundle;

/**
 * Saves and restores the state of one target into the bundle Bridge keeps for it.
 */
public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
