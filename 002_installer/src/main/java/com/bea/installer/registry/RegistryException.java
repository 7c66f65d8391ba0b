package com.bea.installer.registry;

/** Exception carrying a registry error message. */
public class RegistryException extends Exception
{
    /**
     * The message is handed unchanged to Exception.
     */
    public RegistryException(String message)
    {
        super(message);
    }
}
