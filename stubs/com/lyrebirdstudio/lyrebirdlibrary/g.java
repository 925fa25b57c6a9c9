// Stand-in for the lyrebird effects library's com.lyrebirdstudio.lyrebirdlibrary.g (the callers
// show no readable name): the list an effect-list adapter (ab) shows. Its one member, a, is the
// colour effects of EffectFragment followed by "Original" (a position above 33, which the callers
// take as the plain picture).
package com.lyrebirdstudio.lyrebirdlibrary;

public enum g {
    a;

    String[] labels() {
        String[] labels = new String[EffectFragment.NAMES.length + 1];
        System.arraycopy(EffectFragment.NAMES, 0, labels, 0, EffectFragment.NAMES.length);
        labels[EffectFragment.NAMES.length] = "Original";
        return labels;
    }
}
