/*
 * Empty subclass of u0.d that ApiClientImpl extends; it adds no members of its own.
 */
package app.api;

public class ApiBase extends u0.d {
}
