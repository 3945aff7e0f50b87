// Stand-in for the ExelBid SDK (not served by any registry): a load error, known only by its text.
package com.onnuridmc.exelbid.common;

public class ExelBidError {
    private final String text;

    public ExelBidError(String text) { this.text = text; }

    @Override
    public String toString() { return text; }
}
