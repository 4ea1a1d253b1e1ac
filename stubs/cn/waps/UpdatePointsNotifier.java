/*
 * Stand-in for the callback of the Waps ad and ad-points SDK (not the real SDK): the points
 * service answers through it.
 */
package cn.waps;

public interface UpdatePointsNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);

    void getUpdatePointsFailed(String error);
}
