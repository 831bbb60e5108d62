package com.android.messenger.color.core.network.responses

/**
 * The server's force-update payload; the home screen holds it as it comes.
 */
class ForceUpdateResponse
