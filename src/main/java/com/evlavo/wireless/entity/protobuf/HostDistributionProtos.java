/*
 * Defines HostDistribution, a protocol-buffer message of fifteen optional strings, a fixed64
 * server time, one nested Common message and two repeated lists, with its Builder and the
 * descriptor wiring the protobuf runtime uses for reflection. A Builder owns one mutable
 * HostDistribution in its result field. Setters, merges and the tag-driven stream parser all write
 * into it, and buildPartial hands it out and nulls the field, so each Builder yields one message.
 * writeTo computes and caches the byte count before writing. HostDistribution's static block
 * forces the outer class to load, whose static initializer builds the file descriptor and field
 * accessor table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.wireless.entity.protobuf.PhoneNewsTypeProtos.PhoneNewsType;
import com.evlavo.wireless.entity.protobuf.PhoneOpinionTypeProtos.PhoneOpinionType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message class and its file-level descriptor state. It has no instances, and all
 * of its state is static and set once while the class initializes.
 */
public final class HostDistributionProtos {

   /**
    * The private constructor keeps the holder from being instantiated; only its static members are
    * used.
    */
   private HostDistributionProtos() {
   }

   /**
    * The body is empty on purpose. Calling any static method makes the JVM initialize this class,
    * so calling this one is enough to run the static block below that assigns the descriptors.
    */
   public static void internalForceInit( ) {
   }

   /**
    * The descriptor declares no extensions, so this adds nothing to the given registry.
    */
   public static void registerAllExtensions( ExtensionRegistry registry ) {
   }

   /**
    * The message type itself. Its fields are private and changed only by its Builder, which writes
    * into them directly. After buildPartial returns it, no method shown here changes it, which is
    * what lets the serialized size be cached.
    */
   public static final class HostDistribution extends GeneratedMessage {
      /**
       * Used by Builder.create and Builder.clear. It runs initFields, so getCommon returns the
       * Common default rather than null until a value is set.
       */
      private HostDistribution( ) {
         initFields( );
      }

      /**
       * Skips initFields, leaving common_ null. Only defaultInstance is built this way, and its
       * common_ is filled in later by the static block at the end of this class.
       */
      private HostDistribution( boolean noInit ) {
      }

      /**
       * A shared, never-mutated instance with no has-flags set and empty lists. mergeFrom compares
       * against it by identity to skip useless merges, and the clear methods read their reset
       * values from it.
       */
      private static final HostDistribution defaultInstance = new HostDistribution( true );

      public static HostDistribution getDefaultInstance( ) {
         return defaultInstance;
      }

      @ Override
      public HostDistribution getDefaultInstanceForType( ) {
         return defaultInstance;
      }

      /**
       * Returns the message descriptor assigned by the outer class's static initializer.
       * Reflection-based operations go through it, so it must be assigned before they are used.
       */
      public static final Descriptor getDescriptor( ) {
         return HostDistributionProtos.internal_static_HostDistribution_descriptor;
      }

      /**
       * The base GeneratedMessage uses this table to reach fields by descriptor, for example in
       * reflective merges. The table is built in the outer static block from the camel-case field
       * names.
       */
      @ Override
      protected FieldAccessorTable internalGetFieldAccessorTable( ) {
         return HostDistributionProtos.internal_static_HostDistribution_fieldAccessorTable;
      }

      /**
       * Each *_FIELD_NUMBER constant matches the literal number passed to writeString or
       * computeStringSize and the tag in the stream parser. Here the parser tag is 4 << 3 | 2 =
       * 34, where 2 is the length-delimited wire type.
       */
      public static final int VERSIONNEEDUPDATE_FIELD_NUMBER = 4;
      /**
       * Presence is tracked apart from the value. A field whose flag is false is neither written
       * nor sized, even though its getter still returns the default. A field whose flag is true is
       * written even if its value equals the default.
       */
      private boolean hasVersionNeedUpdate;
      private String versionNeedUpdate_ = "";

      public boolean hasVersionNeedUpdate( ) {
         return this.hasVersionNeedUpdate;
      }

      public String getVersionNeedUpdate( ) {
         return this.versionNeedUpdate_;
      }

      public static final int UPDATEURL_FIELD_NUMBER = 5;
      private boolean hasUpdateUrl;
      private String updateUrl_ = "";

      public boolean hasUpdateUrl( ) {
         return this.hasUpdateUrl;
      }

      public String getUpdateUrl( ) {
         return this.updateUrl_;
      }

      /**
       * Field 6 is encoded as fixed64, so its tag is 6 << 3 | 1 = 49. It always takes 8 payload
       * bytes, whatever the value, unlike a varint.
       */
      public static final int SERVERTIME_FIELD_NUMBER = 6;
      private boolean hasServerTime;
      private long serverTime_ = 0L;

      public boolean hasServerTime( ) {
         return this.hasServerTime;
      }

      public long getServerTime( ) {
         return this.serverTime_;
      }

      /**
       * The number skips from 6 to 8 here. The parser tag for field 8 is 8 << 3 | 2 = 66.
       */
      public static final int BASICINFONEEDUPDATE_FIELD_NUMBER = 8;
      private boolean hasBasicInfoNeedUpdate;
      private String basicInfoNeedUpdate_ = "";

      public boolean hasBasicInfoNeedUpdate( ) {
         return this.hasBasicInfoNeedUpdate;
      }

      public String getBasicInfoNeedUpdate( ) {
         return this.basicInfoNeedUpdate_;
      }

      public static final int MANAGERNEEDUPDATE_FIELD_NUMBER = 9;
      private boolean hasManagerNeedUpdate;
      private String managerNeedUpdate_ = "";

      public boolean hasManagerNeedUpdate( ) {
         return this.hasManagerNeedUpdate;
      }

      public String getManagerNeedUpdate( ) {
         return this.managerNeedUpdate_;
      }

      public static final int COMPANYNEEDUPDATE_FIELD_NUMBER = 10;
      private boolean hasCompanyNeedUpdate;
      private String companyNeedUpdate_ = "";

      public boolean hasCompanyNeedUpdate( ) {
         return this.hasCompanyNeedUpdate;
      }

      public String getCompanyNeedUpdate( ) {
         return this.companyNeedUpdate_;
      }

      public static final int NEWSTYPENEEDUPDATE_FIELD_NUMBER = 11;
      private boolean hasNewsTypeNeedUpdate;
      private String newsTypeNeedUpdate_ = "";

      public boolean hasNewsTypeNeedUpdate( ) {
         return this.hasNewsTypeNeedUpdate;
      }

      public String getNewsTypeNeedUpdate( ) {
         return this.newsTypeNeedUpdate_;
      }

      public static final int OPINIONTYPENEEDUPDATE_FIELD_NUMBER = 12;
      private boolean hasOpinionTypeNeedUpdate;
      private String opinionTypeNeedUpdate_ = "";

      public boolean hasOpinionTypeNeedUpdate( ) {
         return this.hasOpinionTypeNeedUpdate;
      }

      public String getOpinionTypeNeedUpdate( ) {
         return this.opinionTypeNeedUpdate_;
      }

      public static final int COMMON_FIELD_NUMBER = 13;
      private boolean hasCommon;
      /**
       * Holds null only on the default instance until its static block runs initFields. Every
       * other instance starts with the Common default instance.
       */
      private CommonProtos.Common common_;

      public boolean hasCommon( ) {
         return this.hasCommon;
      }

      public CommonProtos.Common getCommon( ) {
         return this.common_;
      }

      public static final int PHONENEWSTYPE_FIELD_NUMBER = 14;
      /**
       * Starts as the shared immutable empty list. The Builder replaces it with an ArrayList on
       * the first add or merge, and buildPartial wraps it unmodifiable, so callers of a built
       * message cannot change it through getPhoneNewsTypeList.
       */
      private List< PhoneNewsType > phoneNewsType_ = Collections.emptyList( );

      public List< PhoneNewsType > getPhoneNewsTypeList( ) {
         return this.phoneNewsType_;
      }

      public int getPhoneNewsTypeCount( ) {
         return this.phoneNewsType_.size( );
      }

      public PhoneNewsType getPhoneNewsType( int index ) {
         return this.phoneNewsType_.get( index );
      }

      public static final int PHONEOPINIONTYPE_FIELD_NUMBER = 15;
      private List< PhoneOpinionType > phoneOpinionType_ = Collections.emptyList( );

      public List< PhoneOpinionType > getPhoneOpinionTypeList( ) {
         return this.phoneOpinionType_;
      }

      public int getPhoneOpinionTypeCount( ) {
         return this.phoneOpinionType_.size( );
      }

      public PhoneOpinionType getPhoneOpinionType( int index ) {
         return this.phoneOpinionType_.get( index );
      }

      /**
       * From field 16 upward the tag is 128 or more. For example, 16 << 3 | 2 = 130 needs two
       * varint bytes, so each of these fields costs one byte more in overhead than fields 4
       * through 15.
       */
      public static final int KFSNEEDUPDATE_FIELD_NUMBER = 16;
      private boolean hasKfsNeedUpdate;
      private String kfsNeedUpdate_ = "";

      public boolean hasKfsNeedUpdate( ) {
         return this.hasKfsNeedUpdate;
      }

      public String getKfsNeedUpdate( ) {
         return this.kfsNeedUpdate_;
      }

      public static final int FBSNEEDUPDATE_FIELD_NUMBER = 17;
      private boolean hasFbsNeedUpdate;
      private String fbsNeedUpdate_ = "";

      public boolean hasFbsNeedUpdate( ) {
         return this.hasFbsNeedUpdate;
      }

      public String getFbsNeedUpdate( ) {
         return this.fbsNeedUpdate_;
      }

      public static final int HBSNEEDUPDATE_FIELD_NUMBER = 18;
      private boolean hasHbsNeedUpdate;
      private String hbsNeedUpdate_ = "";

      public boolean hasHbsNeedUpdate( ) {
         return this.hasHbsNeedUpdate;
      }

      public String getHbsNeedUpdate( ) {
         return this.hbsNeedUpdate_;
      }

      public static final int SMNEEDUPDATE_FIELD_NUMBER = 19;
      private boolean hasSmNeedUpdate;
      private String smNeedUpdate_ = "";

      public boolean hasSmNeedUpdate( ) {
         return this.hasSmNeedUpdate;
      }

      public String getSmNeedUpdate( ) {
         return this.smNeedUpdate_;
      }

      public static final int DTNEEDUPDATE_FIELD_NUMBER = 20;
      private boolean hasDtNeedUpdate;
      private String dtNeedUpdate_ = "";

      public boolean hasDtNeedUpdate( ) {
         return this.hasDtNeedUpdate;
      }

      public String getDtNeedUpdate( ) {
         return this.dtNeedUpdate_;
      }

      public static final int UPDATEDESC_FIELD_NUMBER = 21;
      private boolean hasUpdateDesc;
      private String updateDesc_ = "";

      public boolean hasUpdateDesc( ) {
         return this.hasUpdateDesc;
      }

      public String getUpdateDesc( ) {
         return this.updateDesc_;
      }

      public static final int NEWJSVER_FIELD_NUMBER = 22;
      private boolean hasNewJsVer;
      private String newJsVer_ = "";

      public boolean hasNewJsVer( ) {
         return this.hasNewJsVer;
      }

      public String getNewJsVer( ) {
         return this.newJsVer_;
      }

      public static final int JSURL_FIELD_NUMBER = 23;
      private boolean hasJsUrl;
      private String jsUrl_ = "";

      public boolean hasJsUrl( ) {
         return this.hasJsUrl;
      }

      public String getJsUrl( ) {
         return this.jsUrl_;
      }

      /**
       * Kept separate from the constructor so the default instance can call it from the static
       * block, after the outer class has loaded.
       */
      private void initFields( ) {
         this.common_ = CommonProtos.Common.getDefaultInstance( );
      }

      /**
       * No field is checked here, so build and buildParsed never raise the uninitialized-message
       * error for this type.
       */
      @ Override
      public final boolean isInitialized( ) {
         return true;
      }

      /**
       * Writes only fields whose has-flag is set, in ascending field-number order. Each repeated
       * element is written as its own tagged entry, and any unknown fields kept from parsing go
       * last.
       */
      @ Override
      public void writeTo( CodedOutputStream output ) throws IOException {
         // The result is discarded. The call fills the memoized sizes first, so the length
         // prefixes that writeMessage needs for fields 13, 14 and 15 are taken from cached values.
         getSerializedSize( );
         if( this.hasVersionNeedUpdate( ) ) {
            output.writeString( 4, getVersionNeedUpdate( ) );
         }
         if( this.hasUpdateUrl( ) ) {
            output.writeString( 5, getUpdateUrl( ) );
         }
         if( this.hasServerTime( ) ) {
            output.writeFixed64( 6, getServerTime( ) );
         }
         if( this.hasBasicInfoNeedUpdate( ) ) {
            output.writeString( 8, getBasicInfoNeedUpdate( ) );
         }
         if( this.hasManagerNeedUpdate( ) ) {
            output.writeString( 9, getManagerNeedUpdate( ) );
         }
         if( this.hasCompanyNeedUpdate( ) ) {
            output.writeString( 10, getCompanyNeedUpdate( ) );
         }
         if( this.hasNewsTypeNeedUpdate( ) ) {
            output.writeString( 11, getNewsTypeNeedUpdate( ) );
         }
         if( this.hasOpinionTypeNeedUpdate( ) ) {
            output.writeString( 12, getOpinionTypeNeedUpdate( ) );
         }
         if( this.hasCommon( ) ) {
            output.writeMessage( 13, getCommon( ) );
         }
         // Every element gets its own field-14 tag and length prefix. An empty list writes
         // nothing, which a reader then sees as an empty list.
         for( final PhoneNewsType element : getPhoneNewsTypeList( ) ) {
            output.writeMessage( 14, element );
         }
         for( final PhoneOpinionType element : getPhoneOpinionTypeList( ) ) {
            output.writeMessage( 15, element );
         }
         if( this.hasKfsNeedUpdate( ) ) {
            output.writeString( 16, getKfsNeedUpdate( ) );
         }
         if( this.hasFbsNeedUpdate( ) ) {
            output.writeString( 17, getFbsNeedUpdate( ) );
         }
         if( this.hasHbsNeedUpdate( ) ) {
            output.writeString( 18, getHbsNeedUpdate( ) );
         }
         if( this.hasSmNeedUpdate( ) ) {
            output.writeString( 19, getSmNeedUpdate( ) );
         }
         if( this.hasDtNeedUpdate( ) ) {
            output.writeString( 20, getDtNeedUpdate( ) );
         }
         if( this.hasUpdateDesc( ) ) {
            output.writeString( 21, getUpdateDesc( ) );
         }
         if( this.hasNewJsVer( ) ) {
            output.writeString( 22, getNewJsVer( ) );
         }
         if( this.hasJsUrl( ) ) {
            output.writeString( 23, getJsUrl( ) );
         }
         // Fields the parser did not recognise are re-emitted unchanged, so passing a message
         // through this class does not drop data it does not model.
         getUnknownFields( ).writeTo( output );
      }

      /**
       * -1 means the size has not been computed yet. Zero cannot serve as that marker, because a
       * message with no fields set really is 0 bytes.
       */
      private int memoizedSerializedSize = -1;

      /**
       * Must mirror writeTo branch for branch. A field added to one and not the other makes the
       * cached size disagree with the bytes written, which breaks length prefixes when this
       * message is nested.
       */
      @ Override
      public int getSerializedSize( ) {
         int size = this.memoizedSerializedSize;
         if( size != -1 )
            return size;

         size = 0;
         // Example: versionNeedUpdate "abc" costs 1 tag byte (34) plus 1 length byte plus 3 data
         // bytes, which is 5.
         if( this.hasVersionNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 4, getVersionNeedUpdate( ) );
         }
         if( this.hasUpdateUrl( ) ) {
            size += CodedOutputStream.computeStringSize( 5, getUpdateUrl( ) );
         }
         // With the flag set this always adds 9: 1 tag byte (49) plus 8 fixed bytes, even for 0.
         if( this.hasServerTime( ) ) {
            size += CodedOutputStream.computeFixed64Size( 6, getServerTime( ) );
         }
         if( this.hasBasicInfoNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 8, getBasicInfoNeedUpdate( ) );
         }
         if( this.hasManagerNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 9, getManagerNeedUpdate( ) );
         }
         if( this.hasCompanyNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 10, getCompanyNeedUpdate( ) );
         }
         if( this.hasNewsTypeNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 11, getNewsTypeNeedUpdate( ) );
         }
         if( this.hasOpinionTypeNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 12, getOpinionTypeNeedUpdate( ) );
         }
         if( this.hasCommon( ) ) {
            // The nested size includes Common's own length prefix, and computeMessageSize takes it
            // from Common's getSerializedSize.
            size += CodedOutputStream.computeMessageSize( 13, getCommon( ) );
         }
         for( final PhoneNewsType element : getPhoneNewsTypeList( ) ) {
            size += CodedOutputStream.computeMessageSize( 14, element );
         }
         for( final PhoneOpinionType element : getPhoneOpinionTypeList( ) ) {
            size += CodedOutputStream.computeMessageSize( 15, element );
         }
         // Because tag 130 is a two-byte varint, "abc" here costs 2 + 1 + 3 = 6 bytes, against 5
         // for the same value in field 4.
         if( this.hasKfsNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 16, getKfsNeedUpdate( ) );
         }
         if( this.hasFbsNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 17, getFbsNeedUpdate( ) );
         }
         if( this.hasHbsNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 18, getHbsNeedUpdate( ) );
         }
         if( this.hasSmNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 19, getSmNeedUpdate( ) );
         }
         if( this.hasDtNeedUpdate( ) ) {
            size += CodedOutputStream.computeStringSize( 20, getDtNeedUpdate( ) );
         }
         if( this.hasUpdateDesc( ) ) {
            size += CodedOutputStream.computeStringSize( 21, getUpdateDesc( ) );
         }
         if( this.hasNewJsVer( ) ) {
            size += CodedOutputStream.computeStringSize( 22, getNewJsVer( ) );
         }
         if( this.hasJsUrl( ) ) {
            size += CodedOutputStream.computeStringSize( 23, getJsUrl( ) );
         }
         size += getUnknownFields( ).getSerializedSize( );
         // The cache is never reset. Correctness rests on the message not changing after its size
         // is first computed.
         this.memoizedSerializedSize = size;
         return size;
      }

      /**
       * Each parseFrom overload makes a fresh builder, merges the input and ends with buildParsed,
       * so an incomplete message would surface as an InvalidProtocolBufferException. The overloads
       * that take a registry pass it on to nested message reads.
       */
      public static HostDistribution parseFrom( ByteString data )throws InvalidProtocolBufferException {
         return HostDistribution.newBuilder( ).mergeFrom( data ).buildParsed( );
      }

      public static HostDistribution parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry )
                  throws InvalidProtocolBufferException {
         return HostDistribution.newBuilder( ).mergeFrom( data, extensionRegistry ).buildParsed( );
      }

      public static HostDistribution parseFrom( byte[] data )throws InvalidProtocolBufferException {
         return HostDistribution.newBuilder( ).mergeFrom( data ).buildParsed( );
      }

      public static HostDistribution parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry )
                  throws InvalidProtocolBufferException {
         return HostDistribution.newBuilder( ).mergeFrom( data, extensionRegistry ).buildParsed( );
      }

      public static HostDistribution parseFrom( InputStream input )throws IOException {
         return HostDistribution.newBuilder( ).mergeFrom( input ).buildParsed( );
      }

      public static HostDistribution parseFrom( InputStream input, ExtensionRegistryLite extensionRegistry )
                  throws IOException {
         return HostDistribution.newBuilder( ).mergeFrom( input, extensionRegistry ).buildParsed( );
      }

      /**
       * Reads one length-prefixed message. It returns null when mergeDelimitedFrom returns false,
       * which the library does when the stream ends before a length prefix, so callers can loop
       * over a sequence of delimited messages until null.
       */
      public static HostDistribution parseDelimitedFrom( InputStream input )throws IOException {
         final Builder builder = HostDistribution.newBuilder( );
         if( builder.mergeDelimitedFrom( input ) ) {
            return builder.buildParsed( );
         } else {
            return null;
         }
      }

      public static HostDistribution parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry )
                  throws IOException {
         final Builder builder = HostDistribution.newBuilder( );
         if( builder.mergeDelimitedFrom( input, extensionRegistry ) ) {
            return builder.buildParsed( );
         } else {
            return null;
         }
      }

      public static HostDistribution parseFrom( CodedInputStream input )throws IOException {
         return HostDistribution.newBuilder( ).mergeFrom( input ).buildParsed( );
      }

      public static HostDistribution parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry )
                  throws IOException {
         return HostDistribution.newBuilder( ).mergeFrom( input, extensionRegistry ).buildParsed( );
      }

      @ Override
      public Builder newBuilderForType( ) {
         return newBuilder( );
      }

      /**
       * Each call creates an independent builder with its own fresh result object.
       */
      public static Builder newBuilder( ) {
         return Builder.create( );
      }

      /**
       * Copies the prototype's set fields into a new builder through mergeFrom. Lists get new
       * ArrayLists, while their elements and the Common message are added as the same references.
       */
      public static Builder newBuilder( HostDistribution prototype ) {
         return newBuilder( ).mergeFrom( prototype );
      }

      /**
       * Changes made through the returned builder do not reach this message, because they go into
       * the builder's own result object.
       */
      @ Override
      public Builder toBuilder( ) {
         return newBuilder( this );
      }

      /**
       * Mutable front end for HostDistribution. All writes go straight into result, and getters
       * delegate to it, so the builder reports exactly what build would return.
       */
      public static final class Builder extends GeneratedMessage.Builder< Builder > {
         /**
          * The message under construction. It is set by create and clear and becomes null once
          * buildPartial has handed it out, which marks the builder as spent.
          */
         private HostDistribution result;

         private Builder( ) {
         }

         /**
          * The only way a Builder is made. It pairs the private constructor with a fully
          * initialised HostDistribution.
          */
         private static Builder create( ) {
            final Builder builder = new Builder( );
            builder.result = new HostDistribution( );
            return builder;
         }

         /**
          * Inherited builder operations from the library act on this object.
          */
         @ Override
         protected HostDistribution internalGetResult( ) {
            return this.result;
         }

         /**
          * Starts over with a fresh message rather than resetting each field. After build, result
          * is null, so clear refuses with IllegalStateException.
          */
         @ Override
         public Builder clear( ) {
            if( this.result == null )
               throw new IllegalStateException( "Cannot call clear() after build()." );
            this.result = new HostDistribution( );
            return this;
         }

         /**
          * Copies the current state into a new builder via mergeFrom. Because the copy starts with
          * empty lists, it gets its own ArrayLists, so adding to one builder's lists does not
          * affect the other's.
          */
         @ Override
         public Builder clone( ) {
            return create( ).mergeFrom( this.result );
         }

         @ Override
         public Descriptor getDescriptorForType( ) {
            return HostDistribution.getDescriptor( );
         }

         @ Override
         public HostDistribution getDefaultInstanceForType( ) {
            return HostDistribution.getDefaultInstance( );
         }

         @ Override
         public boolean isInitialized( ) {
            return this.result.isInitialized( );
         }

         /**
          * The null check lets a spent builder fall through to buildPartial, which throws
          * IllegalStateException. With isInitialized always true, build otherwise behaves like
          * buildPartial.
          */
         @ Override
         public HostDistribution build( ) {
            if( ( this.result != null ) && !isInitialized( ) ) {
               throw newUninitializedMessageException( this.result );
            }
            return buildPartial( );
         }

         /**
          * Used by the parse methods. It reports an incomplete message as a checked
          * InvalidProtocolBufferException instead of the unchecked exception that build uses.
          */
         private HostDistribution buildParsed( )throws InvalidProtocolBufferException {
            if( !isInitialized( ) ) {
               throw newUninitializedMessageException( this.result ).asInvalidProtocolBufferException( );
            }
            return buildPartial( );
         }

         /**
          * Hands the result object out without copying it, then nulls the field. Any later setter,
          * add or clear on this builder therefore cannot reach the returned message.
          */
         @ Override
         public HostDistribution buildPartial( ) {
            if( this.result == null ) {
               throw new IllegalStateException( "build() has already been called on this Builder." );
            }
            // The identity check compares against Collections.EMPTY_LIST, the singleton returned
            // by Collections.emptyList. Lists still at that initial value are already immutable
            // and are left alone, while ArrayLists are wrapped unmodifiable.
            if( this.result.phoneNewsType_ != Collections.EMPTY_LIST ) {
               this.result.phoneNewsType_ = Collections.unmodifiableList( this.result.phoneNewsType_ );
            }
            if( this.result.phoneOpinionType_ != Collections.EMPTY_LIST ) {
               this.result.phoneOpinionType_ = Collections.unmodifiableList( this.result.phoneOpinionType_ );
            }
            final HostDistribution returnMe = this.result;
            this.result = null;
            return returnMe;
         }

         /**
          * A HostDistribution goes to the typed merge below. Any other Message goes to the
          * inherited merge, which works through descriptors.
          */
         @ Override
         public Builder mergeFrom( Message other ) {
            if( other instanceof HostDistribution )
               return mergeFrom( (HostDistribution)other );
            else {
               super.mergeFrom( other );
               return this;
            }
         }

         /**
          * Singular fields set in other overwrite ours, Common is merged field by field, lists are
          * appended and unknown fields are merged. Example: our phoneNewsType [a] merged with
          * other's [b, c] gives [a, b, c].
          */
         public Builder mergeFrom( HostDistribution other ) {
            // The default instance has no flags set and empty lists, so merging it would change
            // nothing. The identity test skips that work.
            if( other == HostDistribution.getDefaultInstance( ) )
               return this;
            if( other.hasVersionNeedUpdate( ) ) {
               setVersionNeedUpdate( other.getVersionNeedUpdate( ) );
            }
            if( other.hasUpdateUrl( ) ) {
               setUpdateUrl( other.getUpdateUrl( ) );
            }
            if( other.hasServerTime( ) ) {
               setServerTime( other.getServerTime( ) );
            }
            if( other.hasBasicInfoNeedUpdate( ) ) {
               setBasicInfoNeedUpdate( other.getBasicInfoNeedUpdate( ) );
            }
            if( other.hasManagerNeedUpdate( ) ) {
               setManagerNeedUpdate( other.getManagerNeedUpdate( ) );
            }
            if( other.hasCompanyNeedUpdate( ) ) {
               setCompanyNeedUpdate( other.getCompanyNeedUpdate( ) );
            }
            if( other.hasNewsTypeNeedUpdate( ) ) {
               setNewsTypeNeedUpdate( other.getNewsTypeNeedUpdate( ) );
            }
            if( other.hasOpinionTypeNeedUpdate( ) ) {
               setOpinionTypeNeedUpdate( other.getOpinionTypeNeedUpdate( ) );
            }
            // The Common field is merged with mergeCommon rather than replaced, so Common fields
            // that we have set and other has not are kept.
            if( other.hasCommon( ) ) {
               mergeCommon( other.getCommon( ) );
            }
            if( !other.phoneNewsType_.isEmpty( ) ) {
               // The isEmpty test covers the shared immutable empty list. Swapping in a new
               // ArrayList keeps addAll from being called on it.
               if( this.result.phoneNewsType_.isEmpty( ) ) {
                  this.result.phoneNewsType_ = new ArrayList< PhoneNewsType >( );
               }
               this.result.phoneNewsType_.addAll( other.phoneNewsType_ );
            }
            if( !other.phoneOpinionType_.isEmpty( ) ) {
               if( this.result.phoneOpinionType_.isEmpty( ) ) {
                  this.result.phoneOpinionType_ = new ArrayList< PhoneOpinionType >( );
               }
               this.result.phoneOpinionType_.addAll( other.phoneOpinionType_ );
            }
            if( other.hasKfsNeedUpdate( ) ) {
               setKfsNeedUpdate( other.getKfsNeedUpdate( ) );
            }
            if( other.hasFbsNeedUpdate( ) ) {
               setFbsNeedUpdate( other.getFbsNeedUpdate( ) );
            }
            if( other.hasHbsNeedUpdate( ) ) {
               setHbsNeedUpdate( other.getHbsNeedUpdate( ) );
            }
            if( other.hasSmNeedUpdate( ) ) {
               setSmNeedUpdate( other.getSmNeedUpdate( ) );
            }
            if( other.hasDtNeedUpdate( ) ) {
               setDtNeedUpdate( other.getDtNeedUpdate( ) );
            }
            if( other.hasUpdateDesc( ) ) {
               setUpdateDesc( other.getUpdateDesc( ) );
            }
            if( other.hasNewJsVer( ) ) {
               setNewJsVer( other.getNewJsVer( ) );
            }
            if( other.hasJsUrl( ) ) {
               setJsUrl( other.getJsUrl( ) );
            }
            // Merges other's unknown fields into ours, so data this class does not model survives
            // the merge.
            mergeUnknownFields( other.getUnknownFields( ) );
            return this;
         }

         /**
          * Reads tag after tag until the input ends, dispatching on the full tag value, which is
          * the field number shifted left by 3 with the wire type in the low 3 bits. Tags this
          * class does not know are kept as unknown fields.
          */
         @ Override
         public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry )
                     throws IOException {
            // Starts from the unknown fields already present, so repeated merges add to them. The
            // built set is stored back on each normal exit path.
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder( this.getUnknownFields( ) );
            while( true ) {
               final int tag = input.readTag( );
               switch( tag ) {
                  // readTag returns 0 at the end of the input, which ends a normal top-level
                  // parse.
                  case 0:
                     this.setUnknownFields( unknownFields.build( ) );
                     return this;
                  // The default branch stores unrecognised tags. parseUnknownField returns false
                  // on an end-group tag, which ends this message when it is read as part of a
                  // group.
                  default: {
                     if( !parseUnknownField( input, unknownFields, extensionRegistry, tag ) ) {
                        this.setUnknownFields( unknownFields.build( ) );
                        return this;
                     }
                     break;
                  }
                  case 34: {
                     setVersionNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 42: {
                     setUpdateUrl( input.readString( ) );
                     break;
                  }
                  // Tag 49 is field 6 with wire type 1, the 64-bit type, so it is read as fixed64
                  // to match writeTo.
                  case 49: {
                     setServerTime( input.readFixed64( ) );
                     break;
                  }
                  case 66: {
                     setBasicInfoNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 74: {
                     setManagerNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 82: {
                     setCompanyNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 90: {
                     setNewsTypeNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 98: {
                     setOpinionTypeNeedUpdate( input.readString( ) );
                     break;
                  }
                  // Tag 106 is 13 << 3 | 2. When Common appears more than once in the input, the
                  // occurrences are merged into the existing value rather than the last one
                  // replacing the others.
                  case 106: {
                     final CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder( );
                     if( hasCommon( ) ) {
                        subBuilder.mergeFrom( getCommon( ) );
                     }
                     input.readMessage( subBuilder, extensionRegistry );
                     setCommon( subBuilder.buildPartial( ) );
                     break;
                  }
                  // Tag 114 is 14 << 3 | 2. Each occurrence appends a new element, and repeated
                  // entries are never merged together.
                  case 114: {
                     final PhoneNewsType.Builder subBuilder = PhoneNewsType.newBuilder( );
                     input.readMessage( subBuilder, extensionRegistry );
                     addPhoneNewsType( subBuilder.buildPartial( ) );
                     break;
                  }
                  case 122: {
                     final PhoneOpinionType.Builder subBuilder = PhoneOpinionType.newBuilder( );
                     input.readMessage( subBuilder, extensionRegistry );
                     addPhoneOpinionType( subBuilder.buildPartial( ) );
                     break;
                  }
                  // Tag 130 arrives as a two-byte varint, but readTag returns the decoded int, so
                  // the switch matches it like any one-byte tag.
                  case 130: {
                     setKfsNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 138: {
                     setFbsNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 146: {
                     setHbsNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 154: {
                     setSmNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 162: {
                     setDtNeedUpdate( input.readString( ) );
                     break;
                  }
                  case 170: {
                     setUpdateDesc( input.readString( ) );
                     break;
                  }
                  case 178: {
                     setNewJsVer( input.readString( ) );
                     break;
                  }
                  case 186: {
                     setJsUrl( input.readString( ) );
                     break;
                  }
               }
            }
         }

         public boolean hasVersionNeedUpdate( ) {
            return this.result.hasVersionNeedUpdate( );
         }

         public String getVersionNeedUpdate( ) {
            return this.result.getVersionNeedUpdate( );
         }

         /**
          * Each string setter rejects null with NullPointerException and sets the has-flag, even
          * when the value equals the default. That makes the field serialize, unlike a field that
          * was never set.
          */
         public Builder setVersionNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasVersionNeedUpdate = true;
            this.result.versionNeedUpdate_ = value;
            return this;
         }

         /**
          * Each string clear method drops the flag and restores the default instance's value, so
          * the getter and the serialized form match a field that was never set.
          */
         public Builder clearVersionNeedUpdate( ) {
            this.result.hasVersionNeedUpdate = false;
            this.result.versionNeedUpdate_ = HostDistribution.getDefaultInstance( ).getVersionNeedUpdate( );
            return this;
         }

         public boolean hasUpdateUrl( ) {
            return this.result.hasUpdateUrl( );
         }

         public String getUpdateUrl( ) {
            return this.result.getUpdateUrl( );
         }

         public Builder setUpdateUrl( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasUpdateUrl = true;
            this.result.updateUrl_ = value;
            return this;
         }

         public Builder clearUpdateUrl( ) {
            this.result.hasUpdateUrl = false;
            this.result.updateUrl_ = HostDistribution.getDefaultInstance( ).getUpdateUrl( );
            return this;
         }

         public boolean hasServerTime( ) {
            return this.result.hasServerTime( );
         }

         public long getServerTime( ) {
            return this.result.getServerTime( );
         }

         /**
          * Any long is accepted, including 0. Setting it marks the field present, and it then
          * costs 9 bytes on the wire.
          */
         public Builder setServerTime( long value ) {
            this.result.hasServerTime = true;
            this.result.serverTime_ = value;
            return this;
         }

         public Builder clearServerTime( ) {
            this.result.hasServerTime = false;
            this.result.serverTime_ = 0L;
            return this;
         }

         public boolean hasBasicInfoNeedUpdate( ) {
            return this.result.hasBasicInfoNeedUpdate( );
         }

         public String getBasicInfoNeedUpdate( ) {
            return this.result.getBasicInfoNeedUpdate( );
         }

         public Builder setBasicInfoNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasBasicInfoNeedUpdate = true;
            this.result.basicInfoNeedUpdate_ = value;
            return this;
         }

         public Builder clearBasicInfoNeedUpdate( ) {
            this.result.hasBasicInfoNeedUpdate = false;
            this.result.basicInfoNeedUpdate_ = HostDistribution.getDefaultInstance( ).getBasicInfoNeedUpdate( );
            return this;
         }

         public boolean hasManagerNeedUpdate( ) {
            return this.result.hasManagerNeedUpdate( );
         }

         public String getManagerNeedUpdate( ) {
            return this.result.getManagerNeedUpdate( );
         }

         public Builder setManagerNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasManagerNeedUpdate = true;
            this.result.managerNeedUpdate_ = value;
            return this;
         }

         public Builder clearManagerNeedUpdate( ) {
            this.result.hasManagerNeedUpdate = false;
            this.result.managerNeedUpdate_ = HostDistribution.getDefaultInstance( ).getManagerNeedUpdate( );
            return this;
         }

         public boolean hasCompanyNeedUpdate( ) {
            return this.result.hasCompanyNeedUpdate( );
         }

         public String getCompanyNeedUpdate( ) {
            return this.result.getCompanyNeedUpdate( );
         }

         public Builder setCompanyNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasCompanyNeedUpdate = true;
            this.result.companyNeedUpdate_ = value;
            return this;
         }

         public Builder clearCompanyNeedUpdate( ) {
            this.result.hasCompanyNeedUpdate = false;
            this.result.companyNeedUpdate_ = HostDistribution.getDefaultInstance( ).getCompanyNeedUpdate( );
            return this;
         }

         public boolean hasNewsTypeNeedUpdate( ) {
            return this.result.hasNewsTypeNeedUpdate( );
         }

         public String getNewsTypeNeedUpdate( ) {
            return this.result.getNewsTypeNeedUpdate( );
         }

         public Builder setNewsTypeNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasNewsTypeNeedUpdate = true;
            this.result.newsTypeNeedUpdate_ = value;
            return this;
         }

         public Builder clearNewsTypeNeedUpdate( ) {
            this.result.hasNewsTypeNeedUpdate = false;
            this.result.newsTypeNeedUpdate_ = HostDistribution.getDefaultInstance( ).getNewsTypeNeedUpdate( );
            return this;
         }

         public boolean hasOpinionTypeNeedUpdate( ) {
            return this.result.hasOpinionTypeNeedUpdate( );
         }

         public String getOpinionTypeNeedUpdate( ) {
            return this.result.getOpinionTypeNeedUpdate( );
         }

         public Builder setOpinionTypeNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasOpinionTypeNeedUpdate = true;
            this.result.opinionTypeNeedUpdate_ = value;
            return this;
         }

         public Builder clearOpinionTypeNeedUpdate( ) {
            this.result.hasOpinionTypeNeedUpdate = false;
            this.result.opinionTypeNeedUpdate_ = HostDistribution.getDefaultInstance( ).getOpinionTypeNeedUpdate( );
            return this;
         }

         public boolean hasCommon( ) {
            return this.result.hasCommon( );
         }

         public CommonProtos.Common getCommon( ) {
            return this.result.getCommon( );
         }

         /**
          * Replaces any existing Common outright. Use mergeCommon instead to combine with what is
          * already set.
          */
         public Builder setCommon( CommonProtos.Common value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasCommon = true;
            this.result.common_ = value;
            return this;
         }

         /**
          * Stores the product of calling build on the given builder.
          */
         public Builder setCommon( CommonProtos.Common.Builder builderForValue ) {
            this.result.hasCommon = true;
            this.result.common_ = builderForValue.build( );
            return this;
         }

         /**
          * When a non-default Common is already set, the two are merged through a new Common
          * builder, so fields set only on the old value survive. Otherwise the given value is
          * stored as the same reference. In both cases the has-flag is set afterwards.
          */
         public Builder mergeCommon( CommonProtos.Common value ) {
            if( this.result.hasCommon( ) &&
                        ( this.result.common_ != CommonProtos.Common.getDefaultInstance( ) ) ) {
               this.result.common_ = CommonProtos.Common.newBuilder( this.result.common_ ).mergeFrom( value ).buildPartial( );
            } else {
               this.result.common_ = value;
            }
            this.result.hasCommon = true;
            return this;
         }

         /**
          * Resets to the Common default instance rather than null, which keeps getCommon non-null
          * after a clear.
          */
         public Builder clearCommon( ) {
            this.result.hasCommon = false;
            this.result.common_ = CommonProtos.Common.getDefaultInstance( );
            return this;
         }

         /**
          * Returns a read-only view over the list object current at call time. A view taken while
          * the list is still the shared empty one does not see later adds, because the first add
          * swaps in a new ArrayList.
          */
         public List< PhoneNewsType > getPhoneNewsTypeList( ) {
            return Collections.unmodifiableList( this.result.phoneNewsType_ );
         }

         public int getPhoneNewsTypeCount( ) {
            return this.result.getPhoneNewsTypeCount( );
         }

         public PhoneNewsType getPhoneNewsType( int index ) {
            return this.result.getPhoneNewsType( index );
         }

         /**
          * The index must be below getPhoneNewsTypeCount. On a list that has never had an element
          * added, the shared empty list rejects any set.
          */
         public Builder setPhoneNewsType( int index, PhoneNewsType value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.phoneNewsType_.set( index, value );
            return this;
         }

         public Builder setPhoneNewsType( int index, PhoneNewsType.Builder builderForValue ) {
            this.result.phoneNewsType_.set( index, builderForValue.build( ) );
            return this;
         }

         /**
          * The first add replaces the shared immutable empty list with an ArrayList. Later adds
          * reuse that ArrayList until build wraps it.
          */
         public Builder addPhoneNewsType( PhoneNewsType value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            if( this.result.phoneNewsType_.isEmpty( ) ) {
               this.result.phoneNewsType_ = new ArrayList< PhoneNewsType >( );
            }
            this.result.phoneNewsType_.add( value );
            return this;
         }

         public Builder addPhoneNewsType( PhoneNewsType.Builder builderForValue ) {
            if( this.result.phoneNewsType_.isEmpty( ) ) {
               this.result.phoneNewsType_ = new ArrayList< PhoneNewsType >( );
            }
            this.result.phoneNewsType_.add( builderForValue.build( ) );
            return this;
         }

         /**
          * Allocates the ArrayList the same way as add, then relies on the inherited addAll to
          * append the values in iteration order.
          */
         public Builder addAllPhoneNewsType( Iterable< ? extends PhoneNewsType > values ) {
            if( this.result.phoneNewsType_.isEmpty( ) ) {
               this.result.phoneNewsType_ = new ArrayList< PhoneNewsType >( );
            }
            super.addAll( values, this.result.phoneNewsType_ );
            return this;
         }

         /**
          * Goes back to the shared empty list instead of clearing in place, so the next add
          * allocates a fresh ArrayList.
          */
         public Builder clearPhoneNewsType( ) {
            this.result.phoneNewsType_ = Collections.emptyList( );
            return this;
         }

         /**
          * The phoneOpinionType list follows the same rules as phoneNewsType: a read-only view of
          * the list object current at call time, a shared empty list until the first add, and an
          * unmodifiable wrap in buildPartial.
          */
         public List< PhoneOpinionType > getPhoneOpinionTypeList( ) {
            return Collections.unmodifiableList( this.result.phoneOpinionType_ );
         }

         public int getPhoneOpinionTypeCount( ) {
            return this.result.getPhoneOpinionTypeCount( );
         }

         public PhoneOpinionType getPhoneOpinionType( int index ) {
            return this.result.getPhoneOpinionType( index );
         }

         public Builder setPhoneOpinionType( int index, PhoneOpinionType value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.phoneOpinionType_.set( index, value );
            return this;
         }

         public Builder setPhoneOpinionType( int index, PhoneOpinionType.Builder builderForValue ) {
            this.result.phoneOpinionType_.set( index, builderForValue.build( ) );
            return this;
         }

         /**
          * Rejects null. On the first element it swaps the shared empty list for an ArrayList, as
          * addPhoneNewsType does.
          */
         public Builder addPhoneOpinionType( PhoneOpinionType value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            if( this.result.phoneOpinionType_.isEmpty( ) ) {
               this.result.phoneOpinionType_ = new ArrayList< PhoneOpinionType >( );
            }
            this.result.phoneOpinionType_.add( value );
            return this;
         }

         public Builder addPhoneOpinionType( PhoneOpinionType.Builder builderForValue ) {
            if( this.result.phoneOpinionType_.isEmpty( ) ) {
               this.result.phoneOpinionType_ = new ArrayList< PhoneOpinionType >( );
            }
            this.result.phoneOpinionType_.add( builderForValue.build( ) );
            return this;
         }

         public Builder addAllPhoneOpinionType( Iterable< ? extends PhoneOpinionType > values ) {
            if( this.result.phoneOpinionType_.isEmpty( ) ) {
               this.result.phoneOpinionType_ = new ArrayList< PhoneOpinionType >( );
            }
            super.addAll( values, this.result.phoneOpinionType_ );
            return this;
         }

         public Builder clearPhoneOpinionType( ) {
            this.result.phoneOpinionType_ = Collections.emptyList( );
            return this;
         }

         public boolean hasKfsNeedUpdate( ) {
            return this.result.hasKfsNeedUpdate( );
         }

         public String getKfsNeedUpdate( ) {
            return this.result.getKfsNeedUpdate( );
         }

         public Builder setKfsNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasKfsNeedUpdate = true;
            this.result.kfsNeedUpdate_ = value;
            return this;
         }

         public Builder clearKfsNeedUpdate( ) {
            this.result.hasKfsNeedUpdate = false;
            this.result.kfsNeedUpdate_ = HostDistribution.getDefaultInstance( ).getKfsNeedUpdate( );
            return this;
         }

         public boolean hasFbsNeedUpdate( ) {
            return this.result.hasFbsNeedUpdate( );
         }

         public String getFbsNeedUpdate( ) {
            return this.result.getFbsNeedUpdate( );
         }

         public Builder setFbsNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasFbsNeedUpdate = true;
            this.result.fbsNeedUpdate_ = value;
            return this;
         }

         public Builder clearFbsNeedUpdate( ) {
            this.result.hasFbsNeedUpdate = false;
            this.result.fbsNeedUpdate_ = HostDistribution.getDefaultInstance( ).getFbsNeedUpdate( );
            return this;
         }

         public boolean hasHbsNeedUpdate( ) {
            return this.result.hasHbsNeedUpdate( );
         }

         public String getHbsNeedUpdate( ) {
            return this.result.getHbsNeedUpdate( );
         }

         public Builder setHbsNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasHbsNeedUpdate = true;
            this.result.hbsNeedUpdate_ = value;
            return this;
         }

         public Builder clearHbsNeedUpdate( ) {
            this.result.hasHbsNeedUpdate = false;
            this.result.hbsNeedUpdate_ = HostDistribution.getDefaultInstance( ).getHbsNeedUpdate( );
            return this;
         }

         public boolean hasSmNeedUpdate( ) {
            return this.result.hasSmNeedUpdate( );
         }

         public String getSmNeedUpdate( ) {
            return this.result.getSmNeedUpdate( );
         }

         public Builder setSmNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasSmNeedUpdate = true;
            this.result.smNeedUpdate_ = value;
            return this;
         }

         public Builder clearSmNeedUpdate( ) {
            this.result.hasSmNeedUpdate = false;
            this.result.smNeedUpdate_ = HostDistribution.getDefaultInstance( ).getSmNeedUpdate( );
            return this;
         }

         public boolean hasDtNeedUpdate( ) {
            return this.result.hasDtNeedUpdate( );
         }

         public String getDtNeedUpdate( ) {
            return this.result.getDtNeedUpdate( );
         }

         public Builder setDtNeedUpdate( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasDtNeedUpdate = true;
            this.result.dtNeedUpdate_ = value;
            return this;
         }

         public Builder clearDtNeedUpdate( ) {
            this.result.hasDtNeedUpdate = false;
            this.result.dtNeedUpdate_ = HostDistribution.getDefaultInstance( ).getDtNeedUpdate( );
            return this;
         }

         public boolean hasUpdateDesc( ) {
            return this.result.hasUpdateDesc( );
         }

         public String getUpdateDesc( ) {
            return this.result.getUpdateDesc( );
         }

         public Builder setUpdateDesc( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasUpdateDesc = true;
            this.result.updateDesc_ = value;
            return this;
         }

         public Builder clearUpdateDesc( ) {
            this.result.hasUpdateDesc = false;
            this.result.updateDesc_ = HostDistribution.getDefaultInstance( ).getUpdateDesc( );
            return this;
         }

         public boolean hasNewJsVer( ) {
            return this.result.hasNewJsVer( );
         }

         public String getNewJsVer( ) {
            return this.result.getNewJsVer( );
         }

         public Builder setNewJsVer( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasNewJsVer = true;
            this.result.newJsVer_ = value;
            return this;
         }

         public Builder clearNewJsVer( ) {
            this.result.hasNewJsVer = false;
            this.result.newJsVer_ = HostDistribution.getDefaultInstance( ).getNewJsVer( );
            return this;
         }

         public boolean hasJsUrl( ) {
            return this.result.hasJsUrl( );
         }

         public String getJsUrl( ) {
            return this.result.getJsUrl( );
         }

         /**
          * Field 23 is the highest field number here. Its parser tag is 23 << 3 | 2 = 186.
          */
         public Builder setJsUrl( String value ) {
            if( value == null ) {
               throw new NullPointerException( );
            }
            this.result.hasJsUrl = true;
            this.result.jsUrl_ = value;
            return this;
         }

         public Builder clearJsUrl( ) {
            this.result.hasJsUrl = false;
            this.result.jsUrl_ = HostDistribution.getDefaultInstance( ).getJsUrl( );
            return this;
         }
      }

      static {
         // This runs after defaultInstance was made by the no-init constructor. Calling a static
         // method first forces the outer class to initialize and assign the descriptors. Only then
         // does initFields give the default instance its Common default.
         HostDistributionProtos.internalForceInit( );
         defaultInstance.initFields( );
      }
   }

   /**
    * Assigned once by the descriptor assigner in the static block below. getDescriptor on
    * HostDistribution returns it.
    */
   static Descriptor internal_static_HostDistribution_descriptor;

   /**
    * Built from the message descriptor and the camel-case field names.
    * internalGetFieldAccessorTable returns it.
    */
   static FieldAccessorTable internal_static_HostDistribution_fieldAccessorTable;

   public static FileDescriptor getDescriptor( ) {
      return HostDistributionProtos.descriptor;
   }

   /**
    * The file descriptor produced by internalBuildGeneratedFileFrom and set in assignDescriptors.
    */
   static FileDescriptor descriptor;

   static {
      // The serialized file descriptor, split into string pieces. Its field numbers and types must
      // stay in step with the tags, writers and accessor names used throughout this class.
      final String[] descriptorData = {
                  "\n\026hostDistribution.proto\032\014common.proto\032\023phoneNews" + "Type.proto\032\026phoneOpinionType.proto\"\212\004\n\020Host" +
                              "Distribution\022\031\n\021versionNeedUpdate\030\004 \001(\t\022\021\n\tupd" +
                              "ateUrl\030\005 \001(\t\022\022\n\nserverTime\030\006 \001(\006\022\033\n\023basicIn" +
                              "foNeedUpdate\030\010 \001(\t\022\031\n\021managerNeedUpdate\030\t " +
                              "\001(\t\022\031\n\021companyNeedUpdate\030\n \001(\t\022\032\n\022newsType" +
                              "NeedUpdate\030\013 \001(\t\022\035\n\025opinionTypeNeedUpdate\030" + "\f \001(\t\022\036\n\006common\030\r \001(\0132\016.common.Common\022,\n" +
                              "\rphoneNewsType\030\016 \003(\0132\025.common.PhoneNewsTyp" + "e\0222\n\020phoneOpinionType\030\017 \003(\0132\030.common.Pho" +
                              "neOpinionType\022\025\n\rkfsNeedUpdate\030\020 \001(\t\022\025\n\rfb" + "sNeedUpdate\030\021 \001(\t\022\025\n\rhbsNeedUpdate\030\022 \001(\t\022" +
                              "\024\n\014smNeedUpdate\030\023 \001(\t\022\024\n\014dtNeedUpdate\030\024 \001" + "(\t\022\022\n\nupdateDesc\030\025 \001(\t\022\020\n\010newJsVer\030\026 \001(\t" +
                              "\022\r\n\005jsUrl\030\027 \001(\tB=\n#com.evlavo.wireless.enti" +
                              "ty.protobufB\026HostDistributionProtos" };
      // Parses descriptorData, links it against the three dependency descriptors (calling their
      // getDescriptor initializes those classes) and then calls the assigner with the built file.
      FileDescriptor.internalBuildGeneratedFileFrom( descriptorData, new FileDescriptor[] {
                  CommonProtos.getDescriptor( ), PhoneNewsTypeProtos.getDescriptor( ), PhoneOpinionTypeProtos.getDescriptor( ) },
                  new InternalDescriptorAssigner( ) {

                     @ Override
                     public ExtensionRegistry assignDescriptors( FileDescriptor root ) {
                        HostDistributionProtos.descriptor = root;
                        // Index 0 takes the first message type in the file, which must be
                        // HostDistribution for the field names below to match.
                        HostDistributionProtos.internal_static_HostDistribution_descriptor = HostDistributionProtos.getDescriptor( ).getMessageTypes( )
                                    .get( 0 );
                        // The names follow the descriptor's field order. The library uses them to
                        // find accessors such as getVersionNeedUpdate and hasVersionNeedUpdate by
                        // reflection on both classes, so renaming an accessor without updating its
                        // name here breaks initialization.
                        HostDistributionProtos.internal_static_HostDistribution_fieldAccessorTable = new FieldAccessorTable( HostDistributionProtos.internal_static_HostDistribution_descriptor,
                                    new String[] {
                                                "VersionNeedUpdate",
                                                "UpdateUrl",
                                                "ServerTime",
                                                "BasicInfoNeedUpdate",
                                                "ManagerNeedUpdate",
                                                "CompanyNeedUpdate",
                                                "NewsTypeNeedUpdate",
                                                "OpinionTypeNeedUpdate",
                                                "Common",
                                                "PhoneNewsType",
                                                "PhoneOpinionType",
                                                "KfsNeedUpdate",
                                                "FbsNeedUpdate",
                                                "HbsNeedUpdate",
                                                "SmNeedUpdate",
                                                "DtNeedUpdate",
                                                "UpdateDesc",
                                                "NewJsVer",
                                                "JsUrl", },
                                    HostDistribution.class,
                                    HostDistribution.Builder.class );
                        // Returning null tells the library there is no extension registry to
                        // re-parse the descriptor with.
                        return null;
                     }
                  } );
   }
}
