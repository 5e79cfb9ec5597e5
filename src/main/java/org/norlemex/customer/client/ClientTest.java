package org.norlemex.customer.client;

public class ClientTest {
}
