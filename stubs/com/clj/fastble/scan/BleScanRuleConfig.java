// Replacement of FastBle (com.clj.fastble, not served), written from its callers in this tree.
package com.clj.fastble.scan;

/**
 * Scan rules. Only the time-out is used by this app: 0 scans until cancelScan().
 */
public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME_OUT = 10000;

    private final long scanTimeOut;

    private BleScanRuleConfig(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = DEFAULT_SCAN_TIME_OUT;

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(scanTimeOut);
        }
    }
}
