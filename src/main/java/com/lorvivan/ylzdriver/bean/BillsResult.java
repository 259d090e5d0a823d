package com.lorvivan.ylzdriver.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账单
 */
public class BillsResult {

    private List<Bill> bills;
    private BigDecimal earnSum;
    private BigDecimal paySum;

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    public BigDecimal getEarnSum() {
        return earnSum;
    }

    public void setEarnSum(BigDecimal earnSum) {
        this.earnSum = earnSum;
    }

    public BigDecimal getPaySum() {
        return paySum;
    }

    public void setPaySum(BigDecimal paySum) {
        this.paySum = paySum;
    }

    public static class Bill {

        private String remark;
        private String createTime;
        private BigDecimal amount;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
