/*
 * Holds a list of bills plus the earned and paid sums.
 */
package com.lorvivan.ylzdriver.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账单
 */
public class BillsResult {

    private List<Bill> bills;
    /**
     * BigDecimal keeps amounts exact; compare with compareTo, since equals treats 1.0 and 1.00 as
     * different.
     */
    private BigDecimal earnSum;
    private BigDecimal paySum;

    public List<Bill> getBills() {
        return bills;
    }

    public BigDecimal getEarnSum() {
        return earnSum;
    }

    public BigDecimal getPaySum() {
        return paySum;
    }

    public static class Bill {

        private String remark;
        private String createTime;
        /**
         * Can be null when a bill has no amount.
         */
        private BigDecimal amount;

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }
}
