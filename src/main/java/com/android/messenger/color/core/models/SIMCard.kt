package com.android.messenger.color.core.models

/**
 * One active SIM of the phone as the composer offers it: id counts from 1 in slot order, label is
 * the carrier name with the number.
 */
data class SIMCard(val id: Int, val subscriptionId: Int, val label: String)
