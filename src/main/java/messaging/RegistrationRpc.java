package messaging;

/**
 * The RPC that asks the messaging service for a registration token.
 */
public class RegistrationRpc {
}
