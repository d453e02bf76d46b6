package com.android.businesslibrary.pay.taobao;

/**
 * The answer of the Alipay SDK's pay call, "resultStatus={9000};memo={...};result={...}", taken
 * apart. resultStatus 9000 means paid, 8000 that the payment is still being confirmed; every other
 * code (6001 cancelled, 4000 failed, ...) means not paid. The signed result text may itself hold
 * ";", so the answer is only split before the next "key={".
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null or empty answer leaves all three fields null.
        if (rawResult == null || rawResult.isEmpty()) {
            return;
        }
        // Splits only where ";" is followed by "key={". "resultStatus={9000};memo={};result={a;b}"
        // gives three parts, with "a;b" kept whole.
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            if (part.startsWith("resultStatus=")) {
                // "resultStatus=" does not start with "result=", so the order of these checks does
                // not matter. A repeated key keeps its last value.
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result=")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo=")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between "key={" and the closing "}". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // A part like "result=x" without "{" gives null rather than a partial value.
        if (!part.startsWith(prefix)) {
            return null;
        }
        // "resultStatus={9000}": prefix length 14, length 19, end 18, value "9000". A missing "}"
        // keeps everything after "{".
        int end = part.endsWith("}") ? part.length() - 1 : part.length();
        return part.substring(prefix.length(), end);
    }

    /** The status code ("9000", "8000", "6001", ...), null when the answer has none. */
    public String getResultStatus() {
        return resultStatus;
    }

    /** The service's message on the answer, null when the answer has none. */
    public String getMemo() {
        return memo;
    }

    /** The signed order result the server verifies, null when the answer has none. */
    public String getResult() {
        return result;
    }
}
