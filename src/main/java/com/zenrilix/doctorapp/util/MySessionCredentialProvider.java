/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zenrilix.doctorapp.util;

public class MySessionCredentialProvider
{
}
