// Stand-in for the ucfunnel SDK (not served by any registry): the reason a banner failed.
package com.ucfunnel.ucx;

public enum UcxErrorCode {
    NO_FILL
}
