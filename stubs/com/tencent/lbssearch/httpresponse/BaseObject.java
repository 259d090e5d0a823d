package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for Tencent search's BaseObject: the common type of map web-service results (status
 * and message are not kept: no caller reads them, and failures go to onFailure).
 */
public class BaseObject {
}
