/*
 * Stand-in for the Umeng update SDK's answer, which no registry serves. The app reads nothing of
 * it, so it carries nothing.
 */
package com.umeng.update;

public class UpdateResponse {
}
