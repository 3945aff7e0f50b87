// Stand-in for the Cauly SDK (not served by any registry): banner settings (holds nothing).
package com.fsn.cauly;

public class CaulyAdInfo {
    CaulyAdInfo() {}
}
