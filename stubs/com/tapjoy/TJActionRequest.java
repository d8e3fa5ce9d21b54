// Stand-in for the Tapjoy SDK: a purchase or reward that content asks for.
package com.tapjoy;

public interface TJActionRequest {
}
