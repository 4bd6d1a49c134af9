package com.dalvilia.chate.utils;

import java.util.Locale;

/**
 * 文本相似度：按字符的编辑距离计算，结果为百分比（两位小数）
 */
public class SimilarityUtils {

    public String getSimilarity(String first, String second) {
        int max = Math.max(first.length(), second.length());
        if (max == 0) {
            return "100.00";
        }
        double similarity = (1 - (double) distance(first, second) / max) * 100;
        return String.format(Locale.US, "%.2f", similarity);
    }

    private int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        int[] cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }
}
