package com.belvotia.client.base

/**
 * The BaseFragment contract under the name its screens use.
 */
abstract class BaseUrheemFragment : BaseFragment()
