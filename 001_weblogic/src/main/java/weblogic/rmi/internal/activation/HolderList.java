package weblogic.rmi.internal.activation;

import java.io.IOException;
import java.rmi.MarshalException;
import java.util.Vector;

import weblogic.rmi.spi.OutboundRequest;

/**
 * A list of Holder objects, each representing a value of a method parameter. Used for
 * marshalling these values in an outbound request in an ActivatableRemoteReference. 
 */
public class HolderList extends Vector {

    int index;
    /**
     * Create a new Holder for a byte argument. 
     */
    public void add(byte p){
        addElement(new Holder(p));
    }
    
    /**
     * Create a new Holder for a char argument.
     */
    public void add(char p){
        addElement(new Holder(p));
    }
    
    /**
     * Create a new Holder for a double argument.
     */
    public void add(double p){
        addElement(new Holder(p));
    }

    /**
     * Create a new Holder for a float argument.
     */
    public void add(float p){
        addElement(new Holder(p));
    }
    /**
     * Create a new Holder for an int argument.
     */
    public void add(int p){
        addElement(new Holder(p));
    }

    /**
     * Create a new Holder for a long argument.
     */
    public void add(long p){
        addElement(new Holder(p));
    }
    
    /**
     * Create a new Holder for an argument of the given class.
     */
    public void add(Object p, Class c){
        addElement(new Holder(p,c));
    }
    
    /**
     * Create a new Holder for a String argument. 
     */
    public void add(String p){
        addElement(new Holder(p));
    }
    /**
     * Create a new Holder for a short argument. 
     */
    public void add(short p){
        addElement(new Holder(p));
    }

    /**
     * Create a new Holder for a boolean argument.
     */
    public void add(boolean p){
        addElement(new Holder(p));
    }
    
    /**
     * Get the first argument
     */
    Holder first(){
        index = 0;
        if (size() > 0){
            return (Holder) elementAt(index++);
        } else {
            return null;
        }
    }
 
    /**
     * Marshal all arguments, in order, into the request.
     */
    public void marshal(OutboundRequest request) throws MarshalException{
        Holder param = null;
        try{
            param = first();
            while (param != null){
                param.marshal(request);
                param = next();
            }
        } catch (IOException e) {
            throw new MarshalException("Failed to marshal the " + index + 
                "th argument [" + param + 
                "]", e);
        }
    }

    /**
     * Return the next argument, or null when all arguments have been returned.
     */
    Holder next(){
        if (index < size()){
            return (Holder) elementAt(index++);
        } else {
            return null;
        }
    }

    class Holder {

        final int STRING = 0;
        final int BOOLEAN = 1;
        final int INT = 2;
        final int SHORT = 3;
        final int LONG = 4;
        final int DOUBLE = 5;
        final int FLOAT = 6;
        final int CHAR = 7;
        final int BYTE = 8;
        final int OBJECT = 9;
        int token;
        Object o;
        Class c;
        
        Holder(byte p){
            token = BYTE;
            o = new Byte(p);
        }
        
        Holder(char p){
            token = CHAR;
            o = new Character(p);
        }

        Holder(double p){
            token = DOUBLE;
            o = new Double(p);
        }

        Holder(float p){
            token = FLOAT;
            o = new Float(p);
        }

        Holder(int p){
            token = INT;
            o = new Integer(p);
        }

        Holder(long p){
            token = LONG;
            o = new Long(p);
        }
        
        Holder(Object p, Class anyClass){
            token = OBJECT;
            o = p;
            c = anyClass;
        }
        
        Holder(String p){
            token = STRING;
            o = p;
        }

        Holder(short p){
            token = SHORT;
            o = new Short(p);
        }

        Holder(boolean p){
            token = BOOLEAN;
            o = new Boolean(p);
        }
        
        /**
         * marshal this holder to the request object passed in 
         */
                
        void marshal(OutboundRequest request) throws IOException{
            switch (token){
                case STRING:
                    request.getMsgOutput().writeObject(o, String.class);
                    break;
                case BOOLEAN:
                     request.getMsgOutput().writeBoolean(((Boolean) o).booleanValue());
                     break;
                case INT:
                     request.getMsgOutput().writeInt(((Integer) o).intValue());
                     break;
                case SHORT:
                     request.getMsgOutput().writeShort(((Short) o).shortValue());
                     break;
                case LONG:
                     request.getMsgOutput().writeLong(((Long) o).longValue());
                     break;
                case DOUBLE:
                     request.getMsgOutput().writeDouble(((Double) o).doubleValue());
                     break;
                case FLOAT:
                     request.getMsgOutput().writeFloat(((Float) o).floatValue());
                     break;
                case CHAR:
                     request.getMsgOutput().writeChar(((Character) o).charValue());
                     break;
                case BYTE:
                     request.getMsgOutput().writeByte(((Byte) o).byteValue());
                     break;
                case OBJECT:
                     request.getMsgOutput().writeObject(o, c);
                     break;
                default:
            }
        }
    }
}
