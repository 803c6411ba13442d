package com.belvotia.client.base

/**
 * The ParentActivity contract under the name its screens use.
 */
abstract class BaseActivity : ParentActivity()
