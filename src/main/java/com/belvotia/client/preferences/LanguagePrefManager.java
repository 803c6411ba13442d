package com.belvotia.client.preferences;

/**
 * The language preferences: BaseFragment keeps a slot for one but never sets it, and the language
 * itself is read and written through SharedPrefManager.
 */
public class LanguagePrefManager {
}
