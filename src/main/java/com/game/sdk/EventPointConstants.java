/*
 * Maps four event names to fixed string codes, visible only inside this package.
 */
package com.game.sdk;

interface EventPointConstants {
    String AdjustSdkInit = "temecm";
    String AdjustSdkCreate = "on9016";
    String AdjustPurchase = "b1vx96";
    String AdjustShowWin ="whw26m";
}
