package com.lanmenix.RSEngine;

/**
 * In-app purchases of a game. A game that sells nothing returns null from
 * MainActivityBase.createInAppPurchases.
 */
public interface IInAppPurchase
{
}
