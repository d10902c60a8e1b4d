/*
 * Defines two protocol buffer message types and the descriptor state they share: a container with
 * an optional Common header and a repeated list of items, and an item holding two optional
 * strings. The outer class's static block builds the file descriptor and stores each message's
 * descriptor and reflection accessor table in static fields, which both message classes read. Each
 * message is assembled by its nested Builder, which mutates a private result instance until
 * buildPartial hands it out and nulls the reference, so one Builder yields one message. Parsing
 * runs through Builder.mergeFrom(CodedInputStream, ...), and writing runs through writeTo, which
 * depends on sizes cached by getSerializedSize.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static descriptor state and the two message classes; the private constructor stops
 * instantiation.
 */
public final class ConfigParamsProto
{

    private ConfigParamsProto()
    {
    }

    /**
     * The body is empty, so registering this file adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionregistry)
    {
    }

    /**
     * The field is set by the assigner in the static block below, which runs during class
     * initialization before any outside caller can reach this method.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * The body is empty on purpose: calling any static method makes the JVM initialize
     * ConfigParamsProto first, running the static block that fills in the descriptor fields the
     * nested classes need.
     */
    public static void internalForceInit()
    {
    }

    /**
     * These four fields are written once by the assigner, and every message and Builder reads them
     * through getDescriptor and internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor internal_static_ConfigParamsProtoInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ConfigParamsProtoInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_ConfigParamsProtoItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ConfigParamsProtoItem_fieldAccessorTable;

    static
    {
        // Serialized file descriptor; the protobuf library parses it and resolves its type
        // references against the dependency array passed below.
        String s = "\n\027ConfigParamsProto.proto\032\fcommon.proto\"b\n\025ConfigParamsProtoInfo\022\036\n\006common\030\001 \001(\0132\016.common.Common\022)\n\tdataArray\030\002 \003(\0132\026.ConfigParamsProtoItem\"9\n\025ConfigParamsProtoItem\022\016\n\006cfgKey\030\001 \001(\t\022\020\n\bcfgValue\030\002 \001(\tB8\n#com.evlavo.wireless.entity.protobufB\021ConfigParamsProto";
        // The library calls this back once the FileDescriptor is built, and it publishes the
        // descriptor and per-message lookup tables into the static fields.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner internaldescriptorassigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor filedescriptor)
            {
                descriptor = filedescriptor;
                // Index 0 and index 1 follow the order in which the messages appear in the
                // serialized descriptor; swapping them would bind each accessor table to the wrong
                // message class.
                internal_static_ConfigParamsProtoInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
                // The strings are camel-case field names that the reflection table turns into
                // accessor method lookups such as getCommon and getDataArrayList, so renaming
                // those methods breaks reflective access.
                internal_static_ConfigParamsProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ConfigParamsProtoInfo_descriptor, new String[] {
                    "Common", "DataArray"
                }, ConfigParamsProtoInfo.class, ConfigParamsProtoInfo.Builder.class);
                internal_static_ConfigParamsProtoItem_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
                internal_static_ConfigParamsProtoItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ConfigParamsProtoItem_descriptor, new String[] {
                    "CfgKey", "CfgValue"
                }, ConfigParamsProtoItem.class, ConfigParamsProtoItem.Builder.class);
                // Returning null tells the library there are no extensions to register.
                return null;
            }

        };
        // CommonProtos' descriptor is passed as the dependency so the common field's message type
        // can be resolved, and calling its getDescriptor also initializes that class.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
            s
        }, new Descriptors.FileDescriptor[] {
            com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor()
        }, internaldescriptorassigner);
    }

    private static Descriptors.FileDescriptor descriptor;

    /**
     * Immutable after build: field 1 is an optional Common message and field 2 is a repeated list
     * of ConfigParamsProtoItem.
     */
    public static final class ConfigParamsProtoInfo extends GeneratedMessage
    {
        public static final ConfigParamsProtoInfo getDefaultInstance()
        {
            return defaultInstance;
        }

        public ConfigParamsProtoInfo getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return ConfigParamsProto.internal_static_ConfigParamsProtoInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ConfigParamsProto.internal_static_ConfigParamsProtoInfo_fieldAccessorTable;
        }

        /**
         * Presence is tracked in a separate flag because getCommon returns the Common default
         * instance when the field is unset, so presence can't be read from the value.
         */
        public boolean hasCommon()
        {
            return hasCommon;
        }

        public CommonProtos.Common getCommon()
        {
            return common_;
        }

        /**
         * Returns the internal list directly; on a built message that list is either the shared
         * empty list or the unmodifiable wrapper installed by buildPartial.
         */
        public List<ConfigParamsProtoItem> getDataArrayList()
        {
            return dataArray_;
        }

        public int getDataArrayCount()
        {
            return dataArray_.size();
        }

        /**
         * Throws IndexOutOfBoundsException from List.get for any i outside 0 to
         * getDataArrayCount() - 1.
         */
        public ConfigParamsProtoItem getDataArray(int i)
        {
            return (ConfigParamsProtoItem)dataArray_.get(i);
        }

        /**
         * Makes getCommon return the Common default rather than null while the field is unset.
         */
        private void initFields()
        {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * There are no required fields to check, so this is always true, and build and buildParsed
         * never reject this type as uninitialized.
         */
        public final boolean isInitialized()
        {
            return true;
        }

        public void writeTo(CodedOutputStream codedoutputstream)
            throws IOException
        {
            // The result is discarded; the call fills the size cache first, and writeMessage
            // writes each nested message's length prefix from its getSerializedSize.
            getSerializedSize();
            if (hasCommon())
                codedoutputstream.writeMessage(1, getCommon());
            ConfigParamsProtoItem configparamsprotoitem;
            // The for-update writes each item under field number 2 after the body fetches it, so
            // items go out in list order.
            for (Iterator iterator = getDataArrayList().iterator(); iterator.hasNext(); codedoutputstream.writeMessage(2, configparamsprotoitem))
                configparamsprotoitem = (ConfigParamsProtoItem)iterator.next();

            // Unknown fields kept from parsing are written last, so fields this class doesn't know
            // survive a parse-and-write round trip.
            getUnknownFields().writeTo(codedoutputstream);
        }

        /**
         * -1 means not yet computed; any other value is the cached byte count.
         */
        private int memoizedSerializedSize;

        public int getSerializedSize()
        {
            // Example: one item whose own size is 9 adds computeMessageSize(2, item) = 1 tag byte
            // + 1 length byte + 9 = 11, so with no common and no unknown fields the total is 11.
            int i = memoizedSerializedSize;
            if (i != -1)
                return i;
            i = 0;
            if (hasCommon())
                i += CodedOutputStream.computeMessageSize(1, getCommon());
            ConfigParamsProtoItem configparamsprotoitem;
            for (Iterator iterator = getDataArrayList().iterator(); iterator.hasNext(); i += CodedOutputStream.computeMessageSize(2, configparamsprotoitem))
                configparamsprotoitem = (ConfigParamsProtoItem)iterator.next();

            // The cached value is reused on every later call, which holds only while the message
            // no longer changes after build.
            return memoizedSerializedSize = i + getUnknownFields().getSerializedSize();
        }

        /**
         * Every parseFrom overload follows the same path: a fresh Builder, a merge of the input,
         * then buildParsed, which turns an uninitialized result into
         * InvalidProtocolBufferException.
         */
        public static ConfigParamsProtoInfo parseFrom(ByteString bytestring)
            throws InvalidProtocolBufferException
        {
            return ((Builder)newBuilder().mergeFrom(bytestring)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException
        {
            return ((Builder)newBuilder().mergeFrom(bytestring, extensionregistrylite)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(byte abyte0[])
            throws InvalidProtocolBufferException
        {
            return ((Builder)newBuilder().mergeFrom(abyte0)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(byte abyte0[], ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException
        {
            return ((Builder)newBuilder().mergeFrom(abyte0, extensionregistrylite)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(InputStream inputstream)
            throws IOException
        {
            return ((Builder)newBuilder().mergeFrom(inputstream)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
            throws IOException
        {
            return ((Builder)newBuilder().mergeFrom(inputstream, extensionregistrylite)).buildParsed();
        }

        /**
         * Returns null when the stream is already at its end before a length prefix, since
         * mergeDelimitedFrom then reports false.
         */
        public static ConfigParamsProtoInfo parseDelimitedFrom(InputStream inputstream)
            throws IOException
        {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(inputstream))
                return builder.buildParsed();
            else
                return null;
        }

        public static ConfigParamsProtoInfo parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
            throws IOException
        {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(inputstream, extensionregistrylite))
                return builder.buildParsed();
            else
                return null;
        }

        public static ConfigParamsProtoInfo parseFrom(CodedInputStream codedinputstream)
            throws IOException
        {
            return ((Builder)newBuilder().mergeFrom(codedinputstream)).buildParsed();
        }

        public static ConfigParamsProtoInfo parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
            throws IOException
        {
            // No cast is needed here because this mergeFrom overload is declared on Builder itself
            // and returns Builder.
            return newBuilder().mergeFrom(codedinputstream, extensionregistrylite).buildParsed();
        }

        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * Starts a Builder that already holds a copy of the given message's fields, appending its
         * items and merging its common and unknown fields.
         */
        public static Builder newBuilder(ConfigParamsProtoInfo configparamsprotoinfo)
        {
            return newBuilder().mergeFrom(configparamsprotoinfo);
        }

        public Builder toBuilder()
        {
            return newBuilder(this);
        }

        /**
         * Used by Builder.create and Builder.clear; it starts with the shared immutable empty
         * list, an unset size cache and a default common.
         */
        private ConfigParamsProtoInfo()
        {
            dataArray_ = Collections.emptyList();
            memoizedSerializedSize = -1;
            initFields();
        }

        /**
         * Used only for the default instance; it skips initFields so the static block can run it
         * after forcing the outer class's initialization.
         */
        private ConfigParamsProtoInfo(boolean flag)
        {
            dataArray_ = Collections.emptyList();
            memoizedSerializedSize = -1;
        }

        /**
         * Shared empty instance; mergeFrom compares against it by identity to skip merging.
         */
        private static final ConfigParamsProtoInfo defaultInstance;
        public static final int COMMON_FIELD_NUMBER = 1;
        private boolean hasCommon;
        private CommonProtos.Common common_;
        public static final int DATAARRAY_FIELD_NUMBER = 2;
        private List<ConfigParamsProtoItem> dataArray_;


        /**
         * The outer class must be initialized before the default instance is built, so that its
         * descriptors exist when this class is used.
         */
        static
        {
            ConfigParamsProto.internalForceInit();
            defaultInstance = new ConfigParamsProtoInfo(true);
            defaultInstance.initFields();
        }


        /**
         * Accumulates fields into a private result message; build or buildPartial hand that
         * instance out, after which this Builder can no longer be used.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
        {

            /**
             * Each Builder starts with a new, empty message that only it can change.
             */
            private static Builder create()
            {
                Builder builder = new Builder();
                builder.result = new ConfigParamsProtoInfo();
                return builder;
            }

            protected ConfigParamsProtoInfo internalGetResult()
            {
                return result;
            }

            /**
             * Once the result has been handed out this throws; otherwise it discards every field
             * set so far by starting a new message.
             */
            public Builder clear()
            {
                if (result == null)
                {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else
                {
                    result = new ConfigParamsProtoInfo();
                    return this;
                }
            }

            /**
             * Copies by merging, so the clone's items go into a new ArrayList and adding to the
             * clone leaves this Builder's list unchanged.
             */
            public Builder clone()
            {
                return create().mergeFrom(result);
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
            {
                return ConfigParamsProtoInfo.getDescriptor();
            }

            public ConfigParamsProtoInfo getDefaultInstanceForType()
            {
                return ConfigParamsProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized()
            {
                return result.isInitialized();
            }

            /**
             * When result is already null the check is skipped and buildPartial throws its
             * "already been called" IllegalStateException.
             */
            public ConfigParamsProtoInfo build()
            {
                if (result != null && !isInitialized())
                    throw newUninitializedMessageException(result);
                else
                    return buildPartial();
            }

            /**
             * Used by the parse methods so that a parsing caller gets
             * InvalidProtocolBufferException instead of an unchecked exception.
             */
            private ConfigParamsProtoInfo buildParsed()
                throws InvalidProtocolBufferException
            {
                if (!isInitialized())
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                else
                    return buildPartial();
            }

            /**
             * Transfers ownership of result to the caller and nulls the field, so a second build,
             * clear or setter call fails instead of mutating a handed-out message.
             */
            public ConfigParamsProtoInfo buildPartial()
            {
                if (result == null)
                {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else
                {
                    com.evlavo.fund.common.proto.ConfigParamsProto.ConfigParamsProtoInfo configparamsprotoinfo = result;
                    // Identity comparison with Collections.EMPTY_LIST, the object
                    // Collections.emptyList() returns: only a list the Builder replaced gets
                    // wrapped, so the built message's list can't be modified through
                    // getDataArrayList.
                    if (result.dataArray_ != java.util.Collections.EMPTY_LIST)
                        result.dataArray_ = Collections.unmodifiableList(result.dataArray_);
                    result = null;
                    return configparamsprotoinfo;
                }
            }

            /**
             * Only a message of this exact class takes the typed merge; any other Message goes
             * through the reflective merge in the superclass.
             */
            public Builder mergeFrom(Message message)
            {
                if (message instanceof ConfigParamsProtoInfo)
                    return mergeFrom((ConfigParamsProtoInfo)message);
                else
                    super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ConfigParamsProtoInfo configparamsprotoinfo)
            {
                // The default instance has nothing set, so merging it changes nothing and is
                // skipped.
                if (configparamsprotoinfo == ConfigParamsProtoInfo.getDefaultInstance())
                    return this;
                // Common is merged, not replaced, when this Builder already holds a non-default
                // one; see mergeCommon.
                if (configparamsprotoinfo.hasCommon())
                    mergeCommon(configparamsprotoinfo.getCommon());
                // Items are appended after the existing ones: a Builder holding 2 items merged
                // with a message holding 3 ends with 5, its own first.
                if (!configparamsprotoinfo.dataArray_.isEmpty())
                {
                    // Swaps the immutable empty list for a mutable ArrayList before the first
                    // append.
                    if (result.dataArray_.isEmpty())
                        result.dataArray_ = new ArrayList<>();
                    result.dataArray_.addAll(configparamsprotoinfo.dataArray_);
                }
                mergeUnknownFields(configparamsprotoinfo.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until the end of input or an end-group tag, dispatching each one to a
             * known field or to the unknown-field set.
             */
            public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException
            {
                com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder(getUnknownFields());
                boolean flag = true;
                while (flag)
                {
                    // A tag is (field number << 3) | wire type, so field 1 as a length-delimited
                    // value is 1 * 8 + 2 = 10 and field 2 is 2 * 8 + 2 = 18.
                    int i = codedinputstream.readTag();
                    switch (i)
                    {
                    default:
                        // parseUnknownField keeps unrecognised fields and returns false only on an
                        // end-group tag, which ends this message.
                        if (!parseUnknownField(codedinputstream, builder, extensionregistrylite, i))
                            flag = false;
                        continue;

                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    case 0: // '\0'
                        flag = false;
                        break;

                    // A repeated occurrence of field 1 is merged into the Common already read
                    // rather than replacing it, following protobuf's rule for embedded message
                    // fields.
                    case 10: // '\n'
                    {
                        CommonProtos.Common.Builder builder2 = CommonProtos.Common.newBuilder();
                        if (hasCommon())
                            builder2.mergeFrom(getCommon());
                        codedinputstream.readMessage(builder2, extensionregistrylite);
                        setCommon(builder2.buildPartial());
                        break;
                    }

                    // Each occurrence of field 2 is parsed into a fresh item builder and appended,
                    // so the wire order becomes the list order.
                    case 18: // '\022'
                    {
                        com.evlavo.fund.common.proto.ConfigParamsProto.ConfigParamsProtoItem.Builder builder1 = ConfigParamsProtoItem.newBuilder();
                        codedinputstream.readMessage(builder1, extensionregistrylite);
                        addDataArray(builder1.buildPartial());
                        break;
                    }
                    }
                }
                // The unknown-field set started from the ones the Builder already held, so fields
                // from earlier merges are kept.
                setUnknownFields(builder.build());
                return this;
            }

            public boolean hasCommon()
            {
                return result.hasCommon();
            }

            public CommonProtos.Common getCommon()
            {
                return result.getCommon();
            }

            /**
             * Rejects null; to unset the field use clearCommon.
             */
            public Builder setCommon(CommonProtos.Common common)
            {
                if (common == null)
                    throw new NullPointerException();
                result.hasCommon = true;
                result.common_ = common;
                return this;
            }

            /**
             * Stores the built Common from the given builder and marks the field present.
             */
            public Builder setCommon(CommonProtos.Common.Builder builder)
            {
                result.hasCommon = true;
                result.common_ = builder.build();
                return this;
            }

            /**
             * If the current common is unset or is the default instance, the argument is stored as
             * is; otherwise the two are merged, with fields set in the argument overriding
             * same-numbered scalar fields of the current value.
             */
            public Builder mergeCommon(CommonProtos.Common common)
            {
                if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance())
                    result.common_ = CommonProtos.Common.newBuilder(result.common_).mergeFrom(common).buildPartial();
                else
                    result.common_ = common;
                result.hasCommon = true;
                return this;
            }

            /**
             * Restores the default Common and clears the presence flag, so hasCommon is false and
             * writeTo skips field 1.
             */
            public Builder clearCommon()
            {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            /**
             * Read-only view, so callers change the items only through the Builder's setters.
             */
            public List<ConfigParamsProtoItem> getDataArrayList()
            {
                return Collections.unmodifiableList(result.dataArray_);
            }

            public int getDataArrayCount()
            {
                return result.getDataArrayCount();
            }

            public ConfigParamsProtoItem getDataArray(int i)
            {
                return result.getDataArray(i);
            }

            /**
             * Replaces the item at index i, which must already exist, and rejects null.
             */
            public Builder setDataArray(int i, ConfigParamsProtoItem configparamsprotoitem)
            {
                if (configparamsprotoitem == null)
                {
                    throw new NullPointerException();
                } else
                {
                    result.dataArray_.set(i, configparamsprotoitem);
                    return this;
                }
            }

            public Builder setDataArray(int i, com.evlavo.fund.common.proto.ConfigParamsProto.ConfigParamsProtoItem.Builder builder)
            {
                result.dataArray_.set(i, builder.build());
                return this;
            }

            /**
             * Rejects null; the first add swaps the shared empty list for a mutable one.
             */
            public Builder addDataArray(ConfigParamsProtoItem configparamsprotoitem)
            {
                if (configparamsprotoitem == null)
                {
                    throw new NullPointerException();
                } else
                {
                    if (result.dataArray_.isEmpty())
                        result.dataArray_ = new ArrayList<>();
                    result.dataArray_.add(configparamsprotoitem);
                    return this;
                }
            }

            public Builder addDataArray(com.evlavo.fund.common.proto.ConfigParamsProto.ConfigParamsProtoItem.Builder builder)
            {
                if (result.dataArray_.isEmpty())
                    result.dataArray_ = new ArrayList<>();
                result.dataArray_.add(builder.build());
                return this;
            }

            /**
             * Appends the elements of iterable in iteration order after any existing items.
             */
            public Builder addAllDataArray(Iterable<? extends ConfigParamsProtoItem> iterable)
            {
                if (result.dataArray_.isEmpty())
                    result.dataArray_ = new ArrayList<>();
                GeneratedMessage.Builder.addAll(iterable, result.dataArray_);
                return this;
            }

            /**
             * Resets to the shared empty list, which buildPartial recognises and leaves unwrapped.
             */
            public Builder clearDataArray()
            {
                result.dataArray_ = Collections.emptyList();
                return this;
            }

            /**
             * Non-null until buildPartial runs; every accessor and setter reads or writes through
             * it.
             */
            private ConfigParamsProtoInfo result;

            private Builder()
            {
            }
        }

        }

    /**
     * Immutable after build: field 1 is cfgKey and field 2 is cfgValue, both optional strings.
     */
    public static final class ConfigParamsProtoItem extends GeneratedMessage
    {
    public static final ConfigParamsProtoItem getDefaultInstance()
    {
        return defaultInstance;
    }

    public ConfigParamsProtoItem getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ConfigParamsProto.internal_static_ConfigParamsProtoItem_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ConfigParamsProto.internal_static_ConfigParamsProtoItem_fieldAccessorTable;
    }

    /**
     * Needed because an unset cfgKey reads as the empty string, the same as one explicitly set to
     * "".
     */
    public boolean hasCfgKey()
    {
        return hasCfgKey;
    }

    public String getCfgKey()
    {
        return cfgKey_;
    }

    public boolean hasCfgValue()
    {
        return hasCfgValue;
    }

    public String getCfgValue()
    {
        return cfgValue_;
    }

    /**
     * Nothing to set here: both strings are already given their default in the constructors.
     */
    private void initFields()
    {
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream codedoutputstream)
        throws IOException
    {
        // The size is computed and cached before writing so that later calls can reuse it.
        getSerializedSize();
        if (hasCfgKey())
            codedoutputstream.writeString(1, getCfgKey());
        if (hasCfgValue())
            codedoutputstream.writeString(2, getCfgValue());
        getUnknownFields().writeTo(codedoutputstream);
    }

    private int memoizedSerializedSize;

    /**
     * Example: cfgKey "ab" and cfgValue "xyz" give (1 tag + 1 length + 2) + (1 + 1 + 3) = 4 + 5 =
     * 9 bytes before unknown fields.
     */
    public int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
        {
            return i;
        } else
        {
            int j = 0;
            if (hasCfgKey())
                j += CodedOutputStream.computeStringSize(1, getCfgKey());
            if (hasCfgValue())
                j += CodedOutputStream.computeStringSize(2, getCfgValue());
            return memoizedSerializedSize = j + getUnknownFields().getSerializedSize();
        }
    }

    public static ConfigParamsProtoItem parseFrom(ByteString bytestring)
        throws InvalidProtocolBufferException
    {
        return ((Builder)newBuilder().mergeFrom(bytestring)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException
    {
        return ((Builder)newBuilder().mergeFrom(bytestring, extensionregistrylite)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(byte abyte0[])
        throws InvalidProtocolBufferException
    {
        return ((Builder)newBuilder().mergeFrom(abyte0)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(byte abyte0[], ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException
    {
        return ((Builder)newBuilder().mergeFrom(abyte0, extensionregistrylite)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(InputStream inputstream)
        throws IOException
    {
        return ((Builder)newBuilder().mergeFrom(inputstream)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        return ((Builder)newBuilder().mergeFrom(inputstream, extensionregistrylite)).buildParsed();
    }

    public static ConfigParamsProtoItem parseDelimitedFrom(InputStream inputstream)
        throws IOException
    {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputstream))
            return builder.buildParsed();
        else
            return null;
    }

    public static ConfigParamsProtoItem parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputstream, extensionregistrylite))
            return builder.buildParsed();
        else
            return null;
    }

    public static ConfigParamsProtoItem parseFrom(CodedInputStream codedinputstream)
        throws IOException
    {
        return ((Builder)newBuilder().mergeFrom(codedinputstream)).buildParsed();
    }

    public static ConfigParamsProtoItem parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        return newBuilder().mergeFrom(codedinputstream, extensionregistrylite).buildParsed();
    }

    public static Builder newBuilder()
    {
        return Builder.create();
    }

    public Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Builder newBuilder(ConfigParamsProtoItem configparamsprotoitem)
    {
        return newBuilder().mergeFrom(configparamsprotoitem);
    }

    public Builder toBuilder()
    {
        return newBuilder(this);
    }

    /**
     * Used by Builder.create and clear; both strings start empty, with their presence flags false.
     */
    private ConfigParamsProtoItem()
    {
        cfgKey_ = "";
        cfgValue_ = "";
        memoizedSerializedSize = -1;
        initFields();
    }

    /**
     * Used only for the default instance, whose initFields call in the static block adds nothing.
     */
    private ConfigParamsProtoItem(boolean flag)
    {
        cfgKey_ = "";
        cfgValue_ = "";
        memoizedSerializedSize = -1;
    }

    private static final ConfigParamsProtoItem defaultInstance;
    public static final int CFGKEY_FIELD_NUMBER = 1;
    private boolean hasCfgKey;
    private String cfgKey_;
    public static final int CFGVALUE_FIELD_NUMBER = 2;
    private boolean hasCfgValue;
    private String cfgValue_;


    /**
     * Forces the outer class's initialization first so the descriptor fields are set before the
     * default instance exists.
     */
    static
    {
        ConfigParamsProto.internalForceInit();
        defaultInstance = new ConfigParamsProtoItem(true);
        defaultInstance.initFields();
    }


    /**
     * Same single-use pattern as the container's Builder: setters mutate result until buildPartial
     * hands it out.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
    {

        private static Builder create()
        {
            Builder builder = new Builder();
            builder.result = new ConfigParamsProtoItem();
            return builder;
        }

        protected ConfigParamsProtoItem internalGetResult()
        {
            return result;
        }

        /**
         * Throws once the message has been built; otherwise it drops every field set so far.
         */
        public Builder clear()
        {
            if (result == null)
            {
                throw new IllegalStateException("Cannot call clear() after build().");
            } else
            {
                result = new ConfigParamsProtoItem();
                return this;
            }
        }

        public Builder clone()
        {
            return create().mergeFrom(result);
        }

        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
        {
            return ConfigParamsProtoItem.getDescriptor();
        }

        public ConfigParamsProtoItem getDefaultInstanceForType()
        {
            return ConfigParamsProtoItem.getDefaultInstance();
        }

        public boolean isInitialized()
        {
            return result.isInitialized();
        }

        public ConfigParamsProtoItem build()
        {
            if (result != null && !isInitialized())
                throw newUninitializedMessageException(result);
            else
                return buildPartial();
        }

        /**
         * isInitialized is always true for this type, so parsing fails only on malformed input,
         * not on this check.
         */
        private ConfigParamsProtoItem buildParsed()
            throws InvalidProtocolBufferException
        {
            if (!isInitialized())
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            else
                return buildPartial();
        }

        /**
         * There is no list to freeze here, so handing out result and nulling the field is all
         * that's needed.
         */
        public ConfigParamsProtoItem buildPartial()
        {
            if (result == null)
            {
                throw new IllegalStateException("build() has already been called on this Builder.");
            } else
            {
                com.evlavo.fund.common.proto.ConfigParamsProto.ConfigParamsProtoItem configparamsprotoitem = result;
                result = null;
                return configparamsprotoitem;
            }
        }

        public Builder mergeFrom(Message message)
        {
            if (message instanceof ConfigParamsProtoItem)
                return mergeFrom((ConfigParamsProtoItem)message);
            else
                super.mergeFrom(message);
            return this;
        }

        /**
         * Each string set in the argument overwrites this Builder's value; unset ones leave it
         * untouched.
         */
        public Builder mergeFrom(ConfigParamsProtoItem configparamsprotoitem)
        {
            if (configparamsprotoitem == ConfigParamsProtoItem.getDefaultInstance())
                return this;
            if (configparamsprotoitem.hasCfgKey())
                setCfgKey(configparamsprotoitem.getCfgKey());
            if (configparamsprotoitem.hasCfgValue())
                setCfgValue(configparamsprotoitem.getCfgValue());
            mergeUnknownFields(configparamsprotoitem.getUnknownFields());
            return this;
        }

        /**
         * Same loop as the container's: it stops at end of input or at an end-group tag and keeps
         * unrecognised fields.
         */
        public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
            throws IOException
        {
            com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder(getUnknownFields());
            boolean flag = true;
            while (flag)
            {
                int i = codedinputstream.readTag();
                switch (i)
                {
                default:
                    if (!parseUnknownField(codedinputstream, builder, extensionregistrylite, i))
                        flag = false;
                    continue;

                case 0: // '\0'
                    flag = false;
                    break;

                // Tag 10 is field 1 as length-delimited data, read as a UTF-8 string; a later
                // occurrence overwrites an earlier one.
                case 10: // '\n'
                    setCfgKey(codedinputstream.readString());
                    break;

                // Tag 18 is field 2, read the same way, with the last occurrence winning.
                case 18: // '\022'
                    setCfgValue(codedinputstream.readString());
                    break;
                }
            }
            setUnknownFields(builder.build());
            return this;
        }

        public boolean hasCfgKey()
        {
            return result.hasCfgKey();
        }

        public String getCfgKey()
        {
            return result.getCfgKey();
        }

        /**
         * Rejects null; use clearCfgKey to unset the field.
         */
        public Builder setCfgKey(String s)
        {
            if (s == null)
            {
                throw new NullPointerException();
            } else
            {
                result.hasCfgKey = true;
                result.cfgKey_ = s;
                return this;
            }
        }

        /**
         * Resets to the default instance's value, the empty string, and marks the field absent so
         * writeTo skips it.
         */
        public Builder clearCfgKey()
        {
            result.hasCfgKey = false;
            result.cfgKey_ = ConfigParamsProtoItem.getDefaultInstance().getCfgKey();
            return this;
        }

        public boolean hasCfgValue()
        {
            return result.hasCfgValue();
        }

        public String getCfgValue()
        {
            return result.getCfgValue();
        }

        public Builder setCfgValue(String s)
        {
            if (s == null)
            {
                throw new NullPointerException();
            } else
            {
                result.hasCfgValue = true;
                result.cfgValue_ = s;
                return this;
            }
        }

        /**
         * Mirrors clearCfgKey for field 2, so hasCfgValue is false afterwards.
         */
        public Builder clearCfgValue()
        {
            result.hasCfgValue = false;
            result.cfgValue_ = ConfigParamsProtoItem.getDefaultInstance().getCfgValue();
            return this;
        }

        private ConfigParamsProtoItem result;

        private Builder()
        {
        }
    }
    }
}
