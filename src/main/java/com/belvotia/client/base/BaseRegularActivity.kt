package com.belvotia.client.base

/**
 * The BaseActivity contract under the name its screens use.
 */
abstract class BaseRegularActivity : BaseActivity()
