// Stand-in for the lyrebird effects library's com.lyrebirdstudio.lyrebirdlibrary
// OnEffectSelectedListener: told the position of the effect tapped in the effect list.
package com.lyrebirdstudio.lyrebirdlibrary;

public interface OnEffectSelectedListener {

    void onEffectSelected(int position);
}
