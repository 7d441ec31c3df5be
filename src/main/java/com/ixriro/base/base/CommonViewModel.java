package com.ixriro.base.base;

/**
 * Common ViewModel
 *
 */
public final class CommonViewModel extends BaseViewModel {
    
    /**
     * Left empty so this model suits screens with no start-up work.
     */
    @Override
    public void start() {
        // Do Nothing
    }
}
