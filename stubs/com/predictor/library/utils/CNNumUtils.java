/** Stand-in for predictor's CNNumUtils (the library is not public): rounds to one decimal place. */
package com.predictor.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CNNumUtils {

    public static double caclutSaveOnePoint(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
