// Stand-in for the lyrebird effects library's com.lyrebirdstudio.lyrebirdlibrary
// OnEffectPositionListener: told the effect list's new selected position.
package com.lyrebirdstudio.lyrebirdlibrary;

public interface OnEffectPositionListener {

    void onEffectPositionChanged(int position);
}
