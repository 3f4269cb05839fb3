package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Label provider which is used to generate labels for the slider marks programatically.
 */
public interface LabelProvider {
    /**
     * Provide the label for the mark that is passed in parameters.
     * @param position Position for which the label should be provided.
     * @return String label for the passed position.
     */
    public String getLabel(int position);
}
